/*
 * Describes one car model for listing: id, name, count, displacement, tags, seating, body
 * structure code and name, gearbox and starting price. Every accessor is a plain get or set except
 * getUrl, which joins the stored relative path onto the image server address from CoreConfig. The
 * stored path, not the joined address, is what gets serialized.
 */
package com.gallelia.travel.app.model;

import com.ailen.core.data.CoreConfig;

import java.io.Serializable;

public class CarModel implements Serializable {

    private String modelId;
    private String modelName;
    private int modelCount;
    /**
     * Holds the path as set. setUrl stores it unchanged and only getUrl adds the server prefix, so
     * passing getUrl's result back into setUrl would prefix it twice.
     */
    private String url;
    private String displacement;
    /**
     * A plain int with no range check, defaulting to 0 until set.
     */
    private int carTags;
    private String seating;//座位
    private String bodyStructure;//结构code
    private String bodyStructureName;//结构
    private String variableBox;//变速箱
    /**
     * A double defaulting to 0.0 until set; format it before showing it as money.
     */
    private double carStartPrice;

    public int getCarTags() {
        return carTags;
    }

    public void setCarTags(int carTags) {
        this.carTags = carTags;
    }


    public String getDisplacement() {
        return displacement;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public int getModelCount() {
        return modelCount;
    }

    public void setModelCount(int modelCount) {
        this.modelCount = modelCount;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * Prepends the image server's address to the stored path and never returns null. An unset url
     * yields the prefix followed by "null".
     */
    public String getUrl() {
        return CoreConfig.imageServer() + url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSeating() {
        return seating;
    }

    public void setSeating(String seating) {
        this.seating = seating;
    }

    public String getBodyStructure() {
        return bodyStructure;
    }

    public void setBodyStructure(String bodyStructure) {
        this.bodyStructure = bodyStructure;
    }

    public String getBodyStructureName() {
        return bodyStructureName;
    }

    public void setBodyStructureName(String bodyStructureName) {
        this.bodyStructureName = bodyStructureName;
    }

    public String getVariableBox() {
        return variableBox;
    }

    public void setVariableBox(String variableBox) {
        this.variableBox = variableBox;
    }

    public double getCarStartPrice() {
        return carStartPrice;
    }

    public void setCarStartPrice(double carStartPrice) {
        this.carStartPrice = carStartPrice;
    }
}
