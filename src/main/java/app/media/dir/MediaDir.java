/*
 * Groups media items under a directory name, path and time, creating the list on the first
 * addMedia. Sorting puts newer times first, and equality and hashing rely on the name alone.
 */
package app.media.dir;

import com.baidu.swan.apps.media.chooser.model.MediaModel;

import java.util.ArrayList;

public class MediaDir implements Comparable<Object> {
  public String name;
  public String path;
  public long time;
  /**
   * Stays null until the first addMedia, which getFirstMedia, getCount and toString need to have
   * run.
   */
  public ArrayList<MediaModel> mediaList;

  public MediaDir() {
  }

  public String getPath() {
    return path;
  }

  public String getName() {
    return name;
  }

  /**
   * 目录中的第一个媒体，没有则返回null
   */
  public MediaModel getFirstMedia() {
    if (mediaList.size() > 0) {
      return mediaList.get(0);
    }
    return null;
  }

  /**
   * 按时间倒序排列
   */
  @Override
  public int compareTo(Object o) {
    MediaDir other = (MediaDir) o;
    // Compares the other's time to this one, so times 5 and 9 sort as 9 then 5.
    return Long.valueOf(other.getTime()).compareTo(time);
  }

  public int getCount() {
    return mediaList.size();
  }

  public long getTime() {
    return time;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof MediaDir)) {
      return false;
    }
    // Two dirs with the same name are equal whatever their path or media.
    return name.equals(((MediaDir) o).name);
  }

  public ArrayList<MediaModel> getMediaList() {
    return mediaList;
  }

  @Override
  public int hashCode() {
    return name == null ? 0 : name.hashCode();
  }

  @Override
  public String toString() {
    return "MediaDir [firstImgPath=, dirName=" + name + ", imageCount=" + getCount() + "]";
  }

  public void setPath(String path) {
    this.path = path;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setTime(long time) {
    this.time = time;
  }

  public void addMedia(MediaModel model) {
    if (mediaList == null) {
      mediaList = new ArrayList<>();
    }
    mediaList.add(model);
  }
}
