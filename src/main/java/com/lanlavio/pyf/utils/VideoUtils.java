package com.lanlavio.pyf.utils;

import android.media.MediaMetadataRetriever;

import com.lanlavio.helper.util.UtilAsyHandler;

import java.util.HashMap;

/**
 * Reads a video's size and length off the main thread and hands them to the callback on the main
 * thread.
 */
public class VideoUtils {

    /**
     * The design width of the screen; the size handed back is scaled to it.
     */
    private static final float DESIGN_WIDTH = 720f;

    private VideoInformations videoInformations;

    public VideoUtils(VideoInformations videoInformations) {
        this.videoInformations = videoInformations;
    }

    /**
     * Width and height come back in pixels of the 720-px design (width 720, height kept in the
     * video's aspect, rotation applied), the length in seconds. When the video cannot be read all
     * three are 0.
     */
    public void getVideoWidthAndHeightAndVideoTimes(final String videoUrl) {
        new UtilAsyHandler<float[]>() {
            @Override
            protected float[] doHandler() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(videoUrl, new HashMap<String, String>());
                    float width = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                    float height = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                    float duration = Float.parseFloat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000f;
                    String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    // A portrait recording is stored landscape with a rotation of 90 or 270.
                    if ("90".equals(rotation) || "270".equals(rotation)) {
                        float swap = width;
                        width = height;
                        height = swap;
                    }
                    if (width <= 0 || height <= 0) {
                        return new float[]{0, 0, duration};
                    }
                    return new float[]{DESIGN_WIDTH, DESIGN_WIDTH * height / width, duration};
                } catch (Exception e) {
                    return new float[]{0, 0, 0};
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            protected void doComplete(float[] result) {
                videoInformations.dealWithVideoInformation(result[0], result[1], result[2]);
            }
        };
    }

    public interface VideoInformations {
        void dealWithVideoInformation(float videoWidth, float videoHeight, float videoTimes);
    }
}
