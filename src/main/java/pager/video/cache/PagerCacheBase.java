/*
 * Declares an empty public class with no fields or methods.
 */
package pager.video.cache;

public class PagerCacheBase {
}
