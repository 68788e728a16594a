package com.baidu.baike.video;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Joins the recorder's MP4 segments, in order, into one video (mp4parser: no re-encoding). */
public final class VideoMerger {
    private VideoMerger() {
    }

    /** One segment: the video is a copy of it. */
    public static boolean mergeVideo(String path, String outputPath) {
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(outputPath)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            new File(outputPath).delete();
            return false;
        }
    }

    /** Appends the segments' video tracks and their sound tracks, each into one track. */
    public static boolean mergeVideos(List<String> paths, String outputPath) {
        List<Track> videoTracks = new ArrayList<>();
        List<Track> audioTracks = new ArrayList<>();
        List<DataSource> sources = new ArrayList<>();
        try {
            for (String path : paths) {
                DataSource source = new FileDataSourceImpl(path);
                sources.add(source);
                for (Track track : MovieCreator.build(source).getTracks()) {
                    if ("vide".equals(track.getHandler())) {
                        videoTracks.add(track);
                    } else if ("soun".equals(track.getHandler())) {
                        audioTracks.add(track);
                    }
                }
            }
            Movie movie = new Movie();
            if (!videoTracks.isEmpty()) {
                movie.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
            }
            if (!audioTracks.isEmpty()) {
                movie.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
            }
            Container container = new DefaultMp4Builder().build(movie);
            try (FileOutputStream out = new FileOutputStream(outputPath)) {
                container.writeContainer(out.getChannel());
            }
            return true;
        } catch (Exception e) {
            new File(outputPath).delete();
            return false;
        } finally {
            for (DataSource source : sources) {
                try {
                    source.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
