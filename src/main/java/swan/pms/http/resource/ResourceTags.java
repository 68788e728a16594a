package swan.pms.http.resource;

/**
 * Tags of the resource downloads in a PMS queue.
 */
public final class ResourceTags {
    private ResourceTags() {
    }

    /**
     * The tag of a resource's task: its key.
     */
    public static class ResourceTag {
        public final String key;

        public ResourceTag(String key) {
            this.key = key;
        }
    }
}
