// Stand-in for the Baidu map SDK's MyLocationData: the "my location" dot's place (the dot shows no accuracy circle or direction).
package com.baidu.mapapi.map;

public final class MyLocationData {

	public final double latitude;
	public final double longitude;

	private MyLocationData(Builder b) {
		latitude = b.latitude;
		longitude = b.longitude;
	}

	public static class Builder {
		private double latitude;
		private double longitude;

		public Builder latitude(double latitude) {
			this.latitude = latitude;
			return this;
		}

		public Builder longitude(double longitude) {
			this.longitude = longitude;
			return this;
		}

		public Builder accuracy(float accuracy) {
			return this;
		}

		public Builder direction(float direction) {
			return this;
		}

		public MyLocationData build() {
			return new MyLocationData(this);
		}
	}
}
