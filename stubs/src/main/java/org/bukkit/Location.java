// Stand-in for the Bukkit API's Location: a point in the world.
package org.bukkit;

public class Location {
	private final double x;
	private double y;
	private final double z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
