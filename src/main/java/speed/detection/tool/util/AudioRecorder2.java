package speed.detection.tool.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone into a file so that its peak amplitude can be read. decibel holds
 * the latest reading that a meter worked out.
 */
public class AudioRecorder2 {
    public static float decibel;
    private MediaRecorder recorder;
    private File file;

    public static void updateDecibel(float value) {
        decibel = value;
    }

    public void setOutputFile(File file) {
        this.file = file;
    }

    /**
     * Returns false when the recorder refuses to start.
     */
    public boolean start() throws IOException {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(file.getAbsolutePath());
        recorder.prepare();
        try {
            recorder.start();
            return true;
        } catch (IllegalStateException e) {
            stop();
            return false;
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // Stopping a recorder that recorded nothing throws; it is released all the same.
            }
            recorder.release();
            recorder = null;
        }
    }

    /**
     * The peak amplitude since the last call, or 0 when not recording.
     */
    public int getMaxAmplitude() {
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }
}
