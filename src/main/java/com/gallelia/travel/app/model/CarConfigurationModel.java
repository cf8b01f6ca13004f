package com.gallelia.travel.app.model;

/**
 * One chip of the car's configuration row (seats, body, gearbox, displacement).
 */
public class CarConfigurationModel {

    private String name;

    public CarConfigurationModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
