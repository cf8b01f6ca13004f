/*
 * Carries the details of one car model: id, average price, deposit fee, down payment text, a
 * picture list, and lists of config, service, price and order-charge entries. Everything is
 * exposed through plain getters and setters. Only getListOrderCharge guards against null; every
 * other list getter returns whatever was set, which may be null.
 */
package com.gallelia.travel.app.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarDetailsModel implements Serializable {

    private String modelId;
    private double averagePrice;
    private double depositFee;
    /**
     * Declared as ArrayList rather than List, so the getter and setter require that concrete type.
     */
    private ArrayList<String> listPics;
    private List<ConfigBean> listConfig;
    private List<ConfigBean> listServer;
    private List<ListPricesBean> listPrices;
    private List<OrderChargeModel> listOrderCharge;
    /**
     * Held as a String while the other amounts are doubles, so callers must parse it themselves
     * when they need a number.
     */
    private String downPayment;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public double getAveragePrice() {
        return averagePrice;
    }

    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    public double getDepositFee() {
        return depositFee;
    }

    public void setDepositFee(double depositFee) {
        this.depositFee = depositFee;
    }

    public ArrayList<String> getListPics() {
        return listPics;
    }

    public void setListPics(ArrayList<String> listPics) {
        this.listPics = listPics;
    }

    public List<ConfigBean> getListConfig() {
        return listConfig;
    }

    public void setListConfig(List<ConfigBean> listConfig) {
        this.listConfig = listConfig;
    }

    public List<ConfigBean> getListServer() {
        return listServer;
    }

    public void setListServer(List<ConfigBean> listServer) {
        this.listServer = listServer;
    }

    public List<ListPricesBean> getListPrices() {
        return listPrices;
    }

    public void setListPrices(List<ListPricesBean> listPrices) {
        this.listPrices = listPrices;
    }

    public List<OrderChargeModel> getListOrderCharge() {
        // An unset list yields a new empty ArrayList that is not stored. Items added to it are not
        // kept in the model, so set a list first if charges are to be collected.
        if (listOrderCharge == null) {
            return new ArrayList<>();
        }
        return listOrderCharge;
    }

    public void setListOrderCharge(List<OrderChargeModel> listOrderCharge) {
        this.listOrderCharge = listOrderCharge;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }
}
