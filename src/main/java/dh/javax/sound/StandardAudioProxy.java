/*
 * Wraps a StreamRunnable so that one object is both the task run on a playback thread and the
 * caller's handle. It answers status, stop and volume through that runnable's SourceDataLine.
 */
package dh.javax.sound;

import javax.sound.sampled.FloatControl;
import javax.sound.sampled.SourceDataLine;

public class StandardAudioProxy implements AudioProxy, Runnable {

    protected final StreamRunnable streamRunnable;
    protected final SourceDataLine dataLine;

    public StandardAudioProxy(StreamRunnable streamRunnable) {
        super();
        this.streamRunnable = streamRunnable;
        this.dataLine = streamRunnable.getDataLine();
    }

    @Override
    public void run() {
        // Any Throwable from playback, Errors included, is swallowed, so a failed play leaves no
        // trace on the pool thread.
        try {
            streamRunnable.run();
        } catch (Throwable e) {
            // errors during playback are ignored
        }
    }

    @Override public boolean isAlive() {
        // Follows the line's isActive state, which is true only while the line is actually
        // processing data.
        return dataLine.isActive();
    }

    @Override public void stop() {
        dataLine.close();
    }

    @Override public FloatControl getVolumeControl() {
        FloatControl volumeControl = null;

        // Stays null when the line lacks a MASTER_GAIN control.
        if (dataLine.isControlSupported(FloatControl.Type.MASTER_GAIN)) {
            volumeControl = (FloatControl) dataLine.getControl(FloatControl.Type.MASTER_GAIN);
        }

        return volumeControl;
    }

}
