package jjdh.java.event;

import java.util.List;

public class StateSwitcher<E> {
	/**
	 * Verwaltet aktuella status.
	 */
	protected StateManager<E> stateManager;
	
	/**
	 * Liste aller moeglichen Status Werte.
	 */
	protected List<E> states;
	
	/**
	 * Index im List mit allen moeglichen Status Werten.
	 */
	protected int currentIndex;
	
	/**
	 * Constructor.
	 * 
	 * @param stateManager Verwaltet aktuellen Zustand
	 * @param states Liste mit allen moeglichen Status Wert
	 */
	public StateSwitcher(StateManager<E> stateManager, List<E> states) {
		this.stateManager = stateManager;
		this.states = states;
		// -1 if the current value is not in the list, so the first next() moves to index 0.
		this.currentIndex = states.indexOf(stateManager.value());
	}
	
	/**
	 * Wechselt automatisch im gesamten Status zu dem naechstmoeglichen.
	 */
	public void next() {
		// Wraps around: with 3 states, index 2 goes to 0. An empty list makes the modulo throw
		// ArithmeticException.
		currentIndex = (currentIndex + 1) % states.size();
		
		stateManager.changeState(states.get(currentIndex));
		
		System.out.format("Switched: %s%n", stateManager);
	}
}
