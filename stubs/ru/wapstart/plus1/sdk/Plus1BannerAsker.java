// Stand-in for the Plus1 ad SDK's banner asker, which no registry serves: start and stop contact nothing.
package ru.wapstart.plus1.sdk;

public class Plus1BannerAsker {

	public Plus1BannerAsker(Plus1BannerRequest request, Plus1BannerView view) {
	}

	public Plus1BannerAsker setTimeout(int timeout) {
		return this;
	}

	public void start() {
	}

	public void stop() {
	}
}
