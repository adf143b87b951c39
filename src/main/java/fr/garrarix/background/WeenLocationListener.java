/*
 * Location listener that ignores every location callback and only stops itself: the timed
 * constructor schedules a task on its own Timer thread that, after the delay, unregisters this
 * listener from the LocationManager and shuts the timer down.
 */
package fr.garrarix.background;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import java.util.Timer;
import java.util.TimerTask;

public class WeenLocationListener implements LocationListener 
{
	 protected Timer timerTimeout = new Timer();
	 protected LocationManager locationManager = null;

	/**
	 * timeOutMS is the delay in milliseconds before stopLocationUpdateAndTimer runs; the
	 * no-argument constructor schedules nothing and leaves locationManager null.
	 */
	public WeenLocationListener( LocationManager lm, long timeOutMS ) {
		super();
		this.locationManager = lm;
	
		timerTimeout.schedule( 
		   new TimerTask() {
		      @Override
		      public void run() {
		         stopLocationUpdateAndTimer();		         
		      }
		   }, timeOutMS); 
	} 
	
	public WeenLocationListener() {
		super();
	} 
	  
	@Override
	public void onLocationChanged(Location loc) {

	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) { }

	  @Override
	  public void onProviderEnabled(String provider) { }

	  @Override
	  public void onProviderDisabled(String provider) { }

	  
	  protected void stopLocationUpdateAndTimer()
	  {
	      locationManager.removeUpdates(this);
	      timerTimeout.cancel();
	      timerTimeout.purge();
	      timerTimeout = null;
	  }  
	}
