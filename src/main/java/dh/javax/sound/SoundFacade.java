package dh.javax.sound;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.SourceDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

import jjdh.java.resource.ResourceReference;

/**
 * Plays sounds on a pool of daemon threads. Sounds given a name are kept by the BufferStrategy
 * chosen on their first play and reused later.
 */
public abstract class SoundFacade {

    /*************************************************
     * Class members.
     *************************************************/

    /**
     * Returned whenever no sound could be played.
     */
    protected static final AudioProxy dummyAudioProxy = new DummyAudioProxy();

    protected BufferStrategyChooser strategyChooser;
    /**
     * A plain HashMap with no locking, so play and playByName must not run concurrently from
     * several threads.
     */
    protected Map<String, BufferStrategy> map;

    protected ExecutorService threadPool;

    /*************************************************
     * Object-Construction and initialization.
     *************************************************/

    public SoundFacade() {
        // Eight playback threads by default.
        this(8);
    }

    /**
     * Constructs the Facade to play compressed audio-files.
     *
     * @param availability number of playback threads, at most 32.
     */
    public SoundFacade(int availability) {
        super();

        map = new HashMap<String, BufferStrategy>();
        // The default chooser keeps no buffer. A sound to be replayed by name needs a buffering
        // chooser.
        strategyChooser = new BufferStrategyChooser.AlwaysStream();

        // The count is capped at 32. Values below 1 make newFixedThreadPool throw
        // IllegalArgumentException.
        availability = Math.min(availability, 32);
        final ThreadGroup poolGroup = new ThreadGroup("Sound Thread Pool");

        // A thread stays busy for as long as its sound streams, so at most this many sounds play
        // at once. Further requests wait in the queue.
        this.threadPool = Executors.newFixedThreadPool(availability, new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(poolGroup, r);
                // Daemon threads do not keep the JVM alive, so sounds still playing are cut off at
                // exit.
                t.setDaemon(true);
                t.setPriority(Thread.MIN_PRIORITY);
                return t;
            }
        });
    }

    protected BufferStrategy getStrategy(String name) {
        return map.get(name);
    }

    /*************************************************
     * File-Methods.
     *************************************************/

    /**
     * Plays the given Stream without buffering or registering it.
     *
     * @param inputStream
     *
     * @return	the proxy of the played sound.
     */
    public AudioProxy stream(InputStream inputStream) {
        // Not registered, so the stream is read once and not kept.
        AudioInput audioInput = new AudioInput(inputStream);
        BufferStrategy strategy = new BufferStrategy.Stream(audioInput);
        return playAudioStream(strategy);
    }

    /**
     * Requests to play the played Stream with the given Name.
     *
     * @param id
     * @return	- If there is no Stream registered with this id (name) the
     * 	return will be the dummy proxy, else the proxy of the played sound.
     */
    public AudioProxy playByName(String id) {
        BufferStrategy strategy;

        // Unknown names give the dummy proxy without reading anything.
        if ((strategy = map.get(id)) != null) return playAudioStream(strategy);

        return dummyAudioProxy;
    }

    /**
     * Plays the Sound registered under the given name; if there is none, the
     * given Stream is used and registered under the name, unless it is
     * <code>null</code>.
     *
     * @param inputStream
     * @param name
     *
     * @return	the proxy of the played sound.
     */
    public AudioProxy play(InputStream inputStream, String name) {
        // An existing entry wins, and inputStream is then ignored. For an unknown name a null
        // stream makes AudioInput throw IllegalArgumentException.
        BufferStrategy strategy = getStrategy(name);

        if (strategy == null) {
            AudioInput audioInput = new AudioInput(inputStream);
            strategy = strategyChooser.chooseStrategy(audioInput);
            // A null name plays without registering.
            if (name != null) {
                map.put(name, strategy);
            }
        }

        return playAudioStream(strategy);
    }

    public abstract AudioProxy stream(ResourceReference resource);

    public abstract AudioProxy stream(String audioName);

    public abstract AudioProxy stream(File file);

    public abstract AudioProxy play(ResourceReference resource);

    public abstract AudioProxy play(String audioName);

    public abstract AudioProxy play(File file);

    /*************************************************
     * JavaSound Methods.
     *************************************************/

    /**
     * Starts playing the Stream of the given strategy on the thread pool.
     *
     * @param bufferStrategy
     */
    protected AudioProxy playAudioStream(final BufferStrategy bufferStrategy) {
        // The line is prepared on a pool thread. The caller blocks in future.get, so this returns
        // only after the line is open and the streaming task is queued.
        Callable<AudioProxy> call = new Callable<AudioProxy>() {
            @Override
            public AudioProxy call() throws Exception {
                try {
                    System.out.format("Try to play a sound...%n");
                    AudioInputStream audioInputStream = bufferStrategy.getAudioInputStream();
                    StandardAudioProxy sas = playAudioStream(audioInputStream);

                    // Streaming runs as its own pool task, so this task ends at once and frees its
                    // thread.
                    threadPool.execute(sas);

                    return sas;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                return dummyAudioProxy;
            }
        };

        // If every thread is busy streaming, this waits until a sound finishes.
        Future<AudioProxy> future = threadPool.submit(call);

        AudioProxy audioProxy;
        try {
            // An interruption or a failed task also ends with the dummy proxy.
            audioProxy = future.get();
        } catch (InterruptedException e) {
            audioProxy = dummyAudioProxy;
            e.printStackTrace();
        } catch (ExecutionException e) {
            audioProxy = dummyAudioProxy;
            e.printStackTrace();
        }

        return audioProxy;
    }

    /**
     * Creates a proxy which plays the given Stream when it is run.
     *
     * @param audioInputStream
     * @return the proxy of the Stream.
     */
    protected StandardAudioProxy playAudioStream(AudioInputStream audioInputStream) {
        // The line is opened in the stream's own format, so that format must be one the mixer
        // accepts, e.g. signed PCM.
        AudioFormat format = audioInputStream.getFormat();

        final SourceDataLine dataLine = getLine(format);
        // Without a line the play task fails, and the caller gets the dummy proxy.
        if (dataLine == null) throw new IllegalStateException("No line available for " + format);

        StreamRunnable streamRunnable = new StreamRunnable(audioInputStream, dataLine);

        StandardAudioProxy sas = new StandardAudioProxy(streamRunnable);

        return sas;
    }

    /**
     * Converts the given Stream into a Java-Sound-compatible
     * <code>AudioInputStream</code>.
     *
     * @param inputStream	 Any kind of Input-Stream.
     *
     * @return	the AudioInputStream, or <code>null</code> if it could not be read.
     */
    public static AudioInputStream asAudioInputStream(InputStream inputStream) {
        AudioInputStream soundStream = null;

        try {
            // Needs a stream that supports mark/reset to detect the file type.
            soundStream = AudioSystem.getAudioInputStream(inputStream);
        } catch (UnsupportedAudioFileException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // null when the type is unsupported or reading failed.
        return soundStream;
    }

    /*************************************************
     * JavaSound Methods.
     *************************************************/

    /**
     * <code>getLine</code> returns a SourceDataLine suitable for audio playback.
     *
     * @param fmt desired audio format.
     *
     * @return a SourceDataLine that is open and ready to play an AudioInputStream in the specified format, or <code>null</code> if no such line is available due to resource restrictions.
     */
    public static SourceDataLine getLine(AudioFormat fmt) {
        DataLine.Info info = new DataLine.Info(SourceDataLine.class, fmt);
        // Only warns. AudioSystem.getLine below then throws IllegalArgumentException for an
        // unsupported format.
        if (!AudioSystem.isLineSupported(info)) {
            System.err.println("Play.playAudioStream does not handle this type of audio on this system.");
        }

        SourceDataLine dataLine = null;

        try {
            dataLine = (SourceDataLine) AudioSystem.getLine(info);
            // Opened with the default buffer size.
            dataLine.open(fmt);
        } catch (LineUnavailableException e) {
            e.printStackTrace();
        }

        // null if the line was unavailable.
        return dataLine;
    }

    protected static int getMaxSimultaneousSounds(AudioFormat format) {
        DataLine.Info desc = new DataLine.Info(SourceDataLine.class, format);

        // A null Mixer.Info selects the default mixer.
        Mixer mixer = AudioSystem.getMixer(null);
        int maxLines = mixer.getMaxLines(desc);
        // NOT_SPECIFIED means no known limit and maps to 32, the same as the thread cap.
        return (maxLines == AudioSystem.NOT_SPECIFIED) ? 32 : maxLines;
    }

    /*************************************************
     * Specials.
     *************************************************/

    /**
     * Call this, if the <code>SoundFacade</code> is to be destroyed !
     */
    public void shutdown() {
        System.out.format("Start Shutdown of this SoundFacade...%n");

        // Closes the default mixer, which other sound users in this JVM share too.
        Mixer mixer = AudioSystem.getMixer(null);
        if (mixer.isOpen()) {
            mixer.close();
            System.out.format("mixer closed !%n");
        }

        // Interrupts sounds that are playing and drops queued ones. The following shutdown() adds
        // nothing once shutdownNow has run.
        threadPool.shutdownNow();
        threadPool.shutdown();

        System.out.format("Shutdown of this SoundFacade complete !%n%s", threadPool);
    }

    @Override
    public String toString() {
        // Queries AudioSystem on every call: installed mixers, the default mixer and the writable
        // file types.
        StringBuilder sb = new StringBuilder();
        Formatter f = new Formatter(sb);

        f.format("Textual description of this SoundFacace%n%n");
        f.format("The installed mixer:%n");
        for (Mixer.Info info : AudioSystem.getMixerInfo())
            f.format("%s%n", info);
        f.format("%n");

        Mixer mixer = AudioSystem.getMixer(null);
        f.format("The used standard mixer: %n%s%n%n", mixer);

        f.format("File Types for which file writing support is provided by the system:%n");
        AudioFileFormat.Type[] types = AudioSystem.getAudioFileTypes();
        for (AudioFileFormat.Type type : types)
            f.format("%4s - %s%n", type.getExtension(), type.toString());
        f.format("%n");


        return sb.toString();
    }

}
