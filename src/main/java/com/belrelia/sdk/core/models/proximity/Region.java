package com.belrelia.sdk.core.models.proximity;

/** A beacon or geofence region, for the legacy identity manager. */
public class Region {
    public enum Type {
        Beacon,
        Geofence
    }

    private String id;
    private String name;
    private Type type = Type.Geofence;
    private double latitude;
    private double longitude;
    private int radius;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Type getType() { return type; }
    public void setType(Type type) { this.type = type; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public int getRadius() { return radius; }
    public void setRadius(int radius) { this.radius = radius; }
}
