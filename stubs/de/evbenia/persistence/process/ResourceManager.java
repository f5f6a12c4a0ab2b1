// Host stand-in.
package de.evbenia.persistence.process;

public class ResourceManager {
	public static Resource createResource(String location) {
		return new Resource(location);
	}

	public static class Resource {
		private final String location;

		Resource(String location) {
			this.location = location;
		}

		public String getFullPath() {
			return location.replace(" ", "%20");
		}
	}
}
