/*
 * Moves the main slider to the value stored at position index in the playback worker's indices
 * array.
 */
package solvazo;

class SetSliderValueTask implements Runnable
{
	final int index;
	final PlaybackWorker owner;

	
	@Override
	public void run()
	{
		
		owner.owner.owner.slider.setValue(owner.indices[index]);
		
	}

	
	SetSliderValueTask(PlaybackWorker owner, int index)
	{
		this.index = index;
		this.owner = owner;
	}
	
	
}
