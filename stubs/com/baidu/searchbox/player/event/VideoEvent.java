/*
 * Stand-in for the maker's video player SDK: an event a player component sends. The kept SDK
 * pieces only name the type.
 */
package com.baidu.searchbox.player.event;

public class VideoEvent {
}
