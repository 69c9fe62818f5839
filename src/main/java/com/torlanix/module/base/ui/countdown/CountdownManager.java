/*
 * Drives a one-second tick shared by any number of listeners. Registering the first listener
 * starts a Timer whose background thread posts message 1 to a Handler. The Handler then calls
 * onTick with the current time on each listener that is still reachable. Unregistering the last
 * listener cancels the timer. Listeners are held through weak references, so cleared ones are
 * skipped rather than called.
 */
package com.torlanix.module.base.ui.countdown;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class CountdownManager {

	// Notifies every registered listener on each tick
    Handler handler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			if(msg.what==1)
			{
				long s= new Date(System.currentTimeMillis()).getTime();
				for(int i = 0;i< observers.size();i++)
				{
					CountdownListener tvob = observers.get(i).get();
					if(null!=tvob)
						tvob.onTick(s);
				}
			}
			
			return false;
		}
	});

	private Timer timer;
	private ArrayList<WeakReference<CountdownListener>> observers = new ArrayList<WeakReference<CountdownListener>>();
	
	private boolean running = false;

	public void register(WeakReference<CountdownListener> l) {
		if (observers == null) observers = new ArrayList<WeakReference<CountdownListener>>();
		// WeakReference does not override equals, so duplicate checks here and removal in
		// unregister match only the same reference object, not another reference to the same
		// listener.
		if (!observers.contains(l)) {
			observers.add(l);
			if( observers.isEmpty() == false && running == false ){
    	    	// start ticking once the first listener registers
    	        timer = new Timer();
        		timer.scheduleAtFixedRate(new TimerTask() {

    				@Override
    				public void run() {
    					// hand the tick over to the handler's thread
    					handler.sendEmptyMessage(1);
    				}
    			},0,1000);// start at once, repeat every second
    	        
     			this.running = true;
			}			
		}else
		{
			CountdownManager.class.toString();
			String message = "CountdownObserver: " + l.toString() + " ALREADY REGISTER!!";
		}
	}

	public void unregister(WeakReference<CountdownListener> l) {
		if (observers != null && observers.contains(l)) {
			observers.remove(l);
			if ( observers.isEmpty() && running)
			{
				// A cancelled Timer cannot be scheduled again, which is why register builds a new
				// one each time ticking restarts.
				if(timer!=null) timer.cancel();
				this.running = false;
			}
		}
	}
}
