package com.DorraTec;

// Interface between StepDetector and StepDisplayer
public interface StepListener {
	
	/**
	 * Takes no arguments, so each listener keeps its own step total.
	 */
	public void onStep();
}
