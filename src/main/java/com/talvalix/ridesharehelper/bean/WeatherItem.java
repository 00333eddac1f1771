/*
 * Holds one label and value pair: the constructor stores the label in X and the value in Y, both
 * public and mutable.
 */
package com.talvalix.ridesharehelper.bean;

public class WeatherItem {
    public String X;
    public float Y;


    public WeatherItem(String label, float value) {
        this.X = label;
        this.Y = value;
    }

    public String getX() { return X; }

    public void setX(String label) { this.X = label; }

    public float getY() { return Y; }

    public void setY(float value) { this.Y = value; }
}
