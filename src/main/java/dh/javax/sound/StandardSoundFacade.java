/*
 * Lazily creates one shared facade that turns audio names, resource references and files into a
 * playing AudioProxy. Names passed to play keep their chosen BufferStrategy in the inherited map
 * for reuse. The stream methods load the audio again on each call. Unchecked failures print a
 * stack trace and return dummyAudioProxy.
 */
package dh.javax.sound;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jjdh.java.resource.ResourceReference;
import jjdh.java.resource.Resources;

public class StandardSoundFacade extends SoundFacade {
	protected static StandardSoundFacade instance;
	
	private StandardSoundFacade() {
		System.out.format("Loaded the sound facade for the first time...%n");
	}
	
	public static StandardSoundFacade getInstance() {
		// Created on the first call; later calls return the same object.
		return instance != null ? instance : (instance = new StandardSoundFacade());
	}
	
	@Override
	public AudioProxy stream(ResourceReference resource) {
		return stream(resource.toString());
	}
	
	@Override
	public AudioProxy stream(String audioName) {
		try {
			final AudioInput audioInput = Resources.audioLoader.load(audioName);
			return playAudioStream(new BufferStrategy.Stream(audioInput));
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		
		return dummyAudioProxy;
	}
	
	
	@Override
	public AudioProxy play(String audioName) {
		try {
			System.out.format("Try to load audio = %s%n", audioName);
			
			// Null means no strategy is held for this name yet, so the audio is loaded and a
			// strategy chosen for it.
			BufferStrategy strategy = getStrategy(audioName);
			
			if (strategy == null) {
				AudioInput audioInput = Resources.audioLoader.load(audioName);
				strategy = strategyChooser.chooseStrategy(audioInput);
				
				// A null name is never stored as a key.
				if (audioName != null)
					map.put(audioName, strategy);
			}
			
			return playAudioStream(strategy);
			
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		
		return dummyAudioProxy;
	}
	
	@Override
	public AudioProxy play(ResourceReference resource) {
		return play(resource.toString());
	}
	
	@Override
	public AudioProxy stream(File file) {
		return stream(asInputStream(file));
	}
	
	@Override
	public AudioProxy play(File file) {
		// Files are not cached by name, so playing one is the same as streaming it.
		return stream(file);
	}
	
	/**
	 * Returns null when the file cannot be opened, after printing the trace.
	 */
	protected static InputStream asInputStream(File file) {
		FileInputStream inputStream = null;
		
		try {
			inputStream = new FileInputStream(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return inputStream;
	}
}
