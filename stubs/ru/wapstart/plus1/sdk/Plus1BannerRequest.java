// Stand-in for the Plus1 ad SDK's banner request, which no registry serves: it asks for nothing.
package ru.wapstart.plus1.sdk;

public class Plus1BannerRequest {

	public static Plus1BannerRequest create() {
		return new Plus1BannerRequest();
	}

	public Plus1BannerRequest setApplicationId(int applicationId) {
		return this;
	}
}
