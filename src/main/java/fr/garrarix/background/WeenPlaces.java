/*
 * Keeps a table of visited places in the local SQLite database "ween" and matches each new
 * location fix against it. updatePlaces drives the work: it calls init for the schema, reads rows
 * through getPlaces, matches the fix by distance and Wi-Fi SSID, updates visit counts, durations
 * and running-mean coordinates, then writes rows back through updatePlace, which inserts or
 * updates by idx. Each helper opens and closes its own connection. The previous column flags the
 * row of the last fix, state 0 marks rows the next call deletes, and id holds a slot from 1 to 50
 * or -1.
 */
package fr.garrarix.background;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import java.util.ArrayList;

public class WeenPlaces {
	
/**
 * In-memory copy of one places row; field names match the column names, and times are seconds
 * since the epoch as set by updatePlaces.
 */
public static class Place {
	Integer averageDuration;
	Double averageLatitude;
	Double averageLongitude;
	Integer currentDuration;
	Long lastArrivalTime;
	Long lastDepartureTime;
	Double latitude;
	Double longitude;
	String ssid;
	Integer state;
	Integer visitNumber;
	Integer id;
	Long timestamp;
	Integer idx;
	Integer previous;
	Integer countNumber;
}

WeenPlaces()
{
	init();
}

/**
 * Creates the places table if absent, then adds any column an older table lacks; updatePlaces
 * calls it on every run, so it must stay safe to repeat.
 */
static void init() {

	String SQL_INIT ="CREATE TABLE IF NOT EXISTS places("+
	"averageDuration INTEGER,"+
	"averageLatitude REAL,"+
	"averageLongitude REAL,"+
	"currentDuration INTEGER, "+
	"id INTEGER, "+
	"idx INTEGER PRIMARY KEY AUTOINCREMENT,"+
	"lastArrivalTime INTEGER,"+
	"lastDepartureTime INTEGER,"+
	"latitude REAL,"+
	"longitude REAL,"+
	"ssid VARCHAR,"+
	"state INTEGER,"+
	"visitNumber INTEGER,"+
	"timestamp INTEGER,"+
	"previous INTEGER,"+
	"countNumber INTEGER);";
	SQLiteDatabase db = WeenBackground.getContext().openOrCreateDatabase("ween", 0, null); 
	db.execSQL(SQL_INIT);
	
	// A LIMIT 1 query still reports the table's column names when it returns no rows, so
	// getColumnIndex returning -1 means the column is absent.
	Cursor res =  db.rawQuery( "Select * from places limit 1", null );
	if(res.getColumnIndex("averageDuration")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN averageDuration INTEGER;");
	if(res.getColumnIndex("averageLatitude")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN averageLatitude REAL;");
	if(res.getColumnIndex("averageLongitude")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN averageLongitude REAL;");	
	if(res.getColumnIndex("currentDuration")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN currentDuration INTEGER;");
	if(res.getColumnIndex("id")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN id INTEGER;");	
	if(res.getColumnIndex("idx")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN idx INTEGER PRIMARY KEY AUTOINCREMENT;");	
	if(res.getColumnIndex("lastArrivalTime")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN lastArrivalTime INTEGER;");	
	if(res.getColumnIndex("lastDepartureTime")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN lastDepartureTime INTEGER;");	
	if(res.getColumnIndex("latitude")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN latitude REAL;");	
	if(res.getColumnIndex("longitude")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN longitude REAL;");	
	if(res.getColumnIndex("ssid")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN ssid VARCHAR;");	
	if(res.getColumnIndex("state")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN state INTEGER;");	
	if(res.getColumnIndex("visitNumber")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN visitNumber INTEGER;");
	if(res.getColumnIndex("timestamp")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN timestamp INTEGER;");		
	if(res.getColumnIndex("previous")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN previous INTEGER;");
	if(res.getColumnIndex("countNumber")==-1)
		db.execSQL("ALTER TABLE places ADD COLUMN countNumber INTEGER;");		
	
	res.close();
	db.close();
}

/**
 * Renders the selected rows, or every row when idx is null, as name=value; pairs with one line per
 * row, for logging.
 */
static String dumpPlaces(Integer idx) {
	
	String result;
	Cursor c;
	
	SQLiteDatabase db = WeenBackground.getContext().openOrCreateDatabase("ween", 0, null); 	
	
	if(idx==null)
	{
		c = db.rawQuery("SELECT averageDuration,averageLatitude,averageLongitude,currentDuration,lastArrivalTime,lastDepartureTime,latitude,longitude,ssid,state,visitNumber,id,timestamp,idx,previous,countNumber FROM places", null);
	}
	else
	{
		c = db.rawQuery("SELECT averageDuration,averageLatitude,averageLongitude,currentDuration,lastArrivalTime,lastDepartureTime,latitude,longitude,ssid,state,visitNumber,id,timestamp,idx,previous,countNumber FROM places WHERE idx="+idx, null);
	}
	
	StringBuilder sb = new StringBuilder();	
	
	if (c.moveToFirst()) {
	    do {
	        sb.append("averageDuration="+c.getString(0)+";");
	        sb.append("averageLatitude="+c.getString(1)+";");
	        sb.append("averageLongitude="+c.getString(2)+";");
	        sb.append("currentDuration="+c.getString(3)+";");
	        sb.append("lastArrivalTime="+c.getString(4)+";");
	        sb.append("lastDepartureTime="+c.getString(5)+";");
	        sb.append("latitude="+c.getString(6)+";");
	        sb.append("longitude="+c.getString(7)+";");
	        sb.append("ssid="+c.getString(8)+";");
	        sb.append("state="+c.getString(9)+";");
	        sb.append("visitNumber="+c.getString(10)+";");
	        sb.append("id="+c.getString(11)+";");
	        sb.append("timestamp="+c.getString(12)+";");
	        sb.append("idx="+c.getString(13)+";");
	        sb.append("previous="+c.getString(14)+";");
	        sb.append("countNumber="+c.getString(15)+";");	        
	        sb.append("\n");
	    } while (c.moveToNext());
	}

	c.close();
	db.close();
	
	result = sb.toString();
	
	return result;
}

///////Places operations///////
////////////////////////////////////////////////////
static ArrayList<Place> getPlaces(Integer idx) {
	
	// Returns the rows matching idx, or all rows when idx is null, as Place objects; the column
	// indexes 0 to 15 below must follow the order of the SELECT list.
	Cursor c;
	
	SQLiteDatabase db = WeenBackground.getContext().openOrCreateDatabase("ween", 0, null); 
	
	ArrayList<Place> places = new ArrayList<Place>();	
	
	if(idx==null)
	{
		c = db.rawQuery("SELECT averageDuration,averageLatitude,averageLongitude,currentDuration,lastArrivalTime,lastDepartureTime,latitude,longitude,ssid,state,visitNumber,id,timestamp,idx,previous,countNumber FROM places", null);
	}
	else
	{
		c = db.rawQuery("SELECT averageDuration,averageLatitude,averageLongitude,currentDuration,lastArrivalTime,lastDepartureTime,latitude,longitude,ssid,state,visitNumber,id,timestamp,idx,previous,countNumber FROM places WHERE idx="+idx, null);
	}
	
	if (c.moveToFirst()) {
	    do {
	        Place p = new Place();
	        p.averageDuration=Integer.parseInt(c.getString(0));
	        p.averageLatitude=Double.parseDouble(c.getString(1));
	        p.averageLongitude=Double.parseDouble(c.getString(2));
	        p.currentDuration=Integer.parseInt(c.getString(3));
	        p.lastArrivalTime=Long.parseLong(c.getString(4));
	        p.lastDepartureTime=Long.parseLong(c.getString(5));
	        p.latitude=Double.parseDouble(c.getString(6));
	        p.longitude=Double.parseDouble(c.getString(7));
	        p.ssid=c.getString(8);
	        p.state=Integer.parseInt(c.getString(9));
	        p.visitNumber=Integer.parseInt(c.getString(10));
	        p.id=Integer.parseInt(c.getString(11));
	        p.timestamp=Long.parseLong(c.getString(12));
	        p.idx=Integer.parseInt(c.getString(13));
	        p.previous=Integer.parseInt(c.getString(14));
	        p.countNumber=Integer.parseInt(c.getString(15));
	        
	        places.add(p);
	    } while (c.moveToNext());
	}

	c.close();
	db.close();
	
	return places;
}

/**
 * Upserts by idx: a Place whose idx matches no row, such as a new place with idx -1, is inserted;
 * otherwise the matching row is overwritten. ssid is quoted with sqlEscapeString, while the other
 * values go into the SQL as their Java string form.
 */
static void updatePlace(Place p) {
	
	SQLiteDatabase db = WeenBackground.getContext().openOrCreateDatabase("ween", 0, null); 
	String sql;
	
	if(getPlaces(p.idx).size()==0)
	{
		// idx is left out of the column list so AUTOINCREMENT assigns it; the in-memory Place
		// keeps its old idx after the insert.
		sql = "INSERT INTO places (averageDuration,averageLatitude,averageLongitude,currentDuration,lastArrivalTime,lastDepartureTime,latitude,longitude,ssid,state,visitNumber,id,timestamp,previous,countNumber) "+
		"VALUES("+
		p.averageDuration+","+
		p.averageLatitude+","+
		p.averageLongitude+","+
		p.currentDuration+","+
		p.lastArrivalTime+","+
		p.lastDepartureTime+","+
		p.latitude+","+ 
		p.longitude+","+		
		DatabaseUtils.sqlEscapeString(p.ssid)+","+
		p.state+","+
		p.visitNumber+","+ 
		p.id+","+  
		p.timestamp+","+  
		p.previous+","+  
		p.countNumber+")";		
	}		
	else
	{
		sql = "UPDATE places SET "
		+"averageDuration="+p.averageDuration+", "
		+"averageLatitude="+p.averageLatitude+", "
		+"averageLongitude="+p.averageLongitude+", "
		+"currentDuration="+p.currentDuration+", "
		+"lastArrivalTime="+p.lastArrivalTime+", "
		+"lastDepartureTime="+p.lastDepartureTime+", "
		+"latitude="+p.latitude+", "
		+"longitude="+p.longitude+", "
		+"ssid="+DatabaseUtils.sqlEscapeString(p.ssid)+", "
		+"state="+p.state+", "
		+"visitNumber="+p.visitNumber+", "
		+"id="+p.id+", "
		+"timestamp="+p.timestamp+", "
		+"previous="+p.previous+", "
		+"countNumber="+p.countNumber+" "
		+"WHERE idx="+p.idx;		
	}

	db.execSQL( sql  ); 
	db.close();
}

static void deletePlace(Place p) {
	
	SQLiteDatabase db = WeenBackground.getContext().openOrCreateDatabase("ween", 0, null); 
	String sql;
	
	sql = "DELETE FROM places WHERE idx="+p.idx;
	
	db.execSQL( sql  ); 
	db.close();
	
	WeenLogger.log(WeenBackground.getContext(),"Deleted place with idx: "+p.idx);
}

/**
 * Empties the places table without dropping it, so the schema made by init remains.
 */
static void deletePlaces() {
	
	SQLiteDatabase db = WeenBackground.getContext().openOrCreateDatabase("ween", 0, null); 	
	
	db.delete("places", null, null);

	db.close();
	
	WeenLogger.log(WeenBackground.getContext(),"Deleted places");
}

/**
 * Equirectangular approximation of distance in metres: 2*radian equals π/180 and turns degree
 * differences into radians, and the longitude difference is scaled by the cosine of the mean
 * latitude. For example, points 0.001 degrees of latitude apart give 6378000*0.001*π/180, about
 * 111 metres.
 */
static double distancePlaces(Place p, Place q) {
	
	double R = 6378000; // radius of earth in m
	double distance;
	double radian = Math.PI / 360;
	
	distance=R*Math.sqrt(Math.pow((p.latitude-q.latitude)*2*radian, 2)+Math.pow(Math.cos((p.latitude+q.latitude)*radian)*(p.longitude-q.longitude)*2*radian, 2));
	
	return distance;
}

/**
 * Same approximation as distancePlaces, applied to two Location objects.
 */
static double distanceLocations(Location p, Location q) {
	
	double R = 6378000; // radius of earth in m
	double distance;
	double radian = Math.PI / 360;
	
	distance=R*Math.sqrt(Math.pow((p.getLatitude()-q.getLatitude())*2*radian, 2)+Math.pow(Math.cos((p.getLatitude()+q.getLatitude())*radian)*(p.getLongitude()-q.getLongitude())*2*radian, 2));
	
	return distance;
}

/**
 * Assigns one location fix to a place, persists it and returns it. A fix on a place whose
 * currentDuration is 0 counts as an arrival, otherwise as staying; a stay reaching the stationary
 * threshold turns a logged place (id -1) into a significant one with a slot id.
 */
static Place updatePlaces(Location currentLocation, String currentSsid)
{
	
	double distanceFromThreshold = 500; //for considering the same place
	// Durations are compared in seconds, so 1500 is 25 minutes.
	int stationaryThreshold = 1500; //for counting a significant place
	// Slot ids run from 1 to idRange-1, so at most 50 significant places get distinct ids.
	int idRange = 51;
	Long currentTime = System.currentTimeMillis()/1000;
	String defaultSsid = "No_ssid";
	
	int i;
	
	// The schema check runs first so the reads below find every column.
	init();	
	
	WeenLogger.log(WeenBackground.getContext(),"Update places start ... Current location: "+currentLocation.getLatitude()+", "+currentLocation.getLongitude());	
	
	//get previous place
	ArrayList<Place> previousPlaces = getPlaces(null);
	Place previousPlace = null;
	Long previousTime = null;

	// The previous place is the row flagged with previous != 0 by the last call; if several rows
	// carry the flag, the last in query order wins. Its timestamp is the time of the previous fix.
	for(i=0;i<previousPlaces.size();i++)
	{
		if(previousPlaces.get(i).previous!=0)
		{
			previousPlace = previousPlaces.get(i);
			previousTime = previousPlaces.get(i).timestamp;
		}
	}
	
	//create previous location object
	Location previousLocation = new Location("");
	
	// Without a previous place, previousLocation keeps latitude and longitude 0.
	if (previousPlace != null)
	{
		previousLocation.setLatitude(previousPlace.latitude);
		previousLocation.setLongitude(previousPlace.longitude);
	}
	
	//first delete not significant places
	ArrayList<Place> places = getPlaces(null);
	
	// Rows marked state 0 by an earlier call are deleted before matching, so they cannot be chosen
	// as the current place.
	for(i=0;i<places.size();i++)
	{
		if(places.get(i).state==0)
		{
			deletePlace(places.get(i));
		}
	}
	
	//reget updated places
	places = getPlaces(null);
	
	//find current place based on location	
	Place currentPlace=null;
	double min_distance = Integer.MAX_VALUE;
	
	ArrayList<Place> placesPosition = new ArrayList<Place>();
	
	Place p = new Place();
	p.latitude = currentLocation.getLatitude();
	p.longitude = currentLocation.getLongitude();
	// Picks the nearest stored place within 500 metres of the fix; placesPosition gathers each
	// place that lowered the minimum, ending with the nearest.
	for(i=0;i<places.size();i++)
	{		
		double distance = distancePlaces(p, places.get(i));
		
		if(distance<distanceFromThreshold)
		{
			if(min_distance>distance)
			{
				min_distance=distance;
				currentPlace = places.get(i);
				placesPosition.add(places.get(i));
			}
		}
	}

	for(i=0;i<placesPosition.size();i++)
	{
		if(!placesPosition.get(i).id.equals(currentPlace.id))
		{
		}
	}
	
	//find current place based on ssid
	ArrayList<Place> placesSsid = new ArrayList<Place>();

	double max = Integer.MIN_VALUE;
	
	// An SSID match overrides the distance match: among places within 500 metres whose ssid equals
	// currentSsid and is not No_ssid, the one with the largest averageDuration becomes the current
	// place.
	for(i=0;i<places.size();i++)
	{	
		if((!places.get(i).ssid.equals(defaultSsid))&&(places.get(i).ssid.equals(currentSsid)))
		{
			Place pp = new Place();
			pp.latitude = currentLocation.getLatitude();
			pp.longitude = currentLocation.getLongitude();
			
			if(distancePlaces(pp, places.get(i))<distanceFromThreshold)
			{	
				if(places.get(i).averageDuration>max)
				{
					max=places.get(i).averageDuration;
					currentPlace = places.get(i);
					placesSsid.add(places.get(i));
				}
			}
		}
	}

	for(i=0;i<placesSsid.size();i++)
	{
		if(!placesSsid.get(i).id.equals(currentPlace.id))
		{
		}
	}
	
	//find availableId
	ArrayList<Integer> arrayIds = new ArrayList<Integer>();
	double min = Integer.MAX_VALUE;
	Place lowestFrequencyPlace=null;
	
	// Collects slot ids in use and remembers the significant place with the fewest visits; on ties
	// the first in query order is kept because the comparison is strict.
	for(i=0;i<places.size();i++)
	{	
		if(places.get(i).id!=-1)
		{
			arrayIds.add(places.get(i).id);
			
			if(places.get(i).visitNumber<min)
			{
				min=places.get(i).visitNumber;
				lowestFrequencyPlace = places.get(i);
			}
		}
	}
	
	Integer availableId=-1;
	
	// availableId becomes the smallest id from 1 to 50 not in use, or stays -1 when all are taken;
	// for example with ids 1, 2 and 4 in use it is 3.
	for (i=1;i<idRange;i++)
	{
		if(!arrayIds.contains(i))
		{
			availableId=i;
			break;
		}
	}
	
	//create a new place if not exists
	if(currentPlace==null)
	{
		// No match: a fresh logged place is built at the fix with idx -1, so updatePlace inserts
		// it as a new row.
		currentPlace = new Place();
		currentPlace.averageDuration=0;
		currentPlace.averageLatitude=currentLocation.getLatitude();
		currentPlace.averageLongitude=currentLocation.getLongitude();
		currentPlace.currentDuration=0;
		currentPlace.lastArrivalTime=currentTime;
		currentPlace.lastDepartureTime=currentTime;
		currentPlace.latitude=currentLocation.getLatitude();
		currentPlace.longitude=currentLocation.getLongitude();
		currentPlace.ssid=currentSsid;
		currentPlace.state=1; //non significant, just logged
		currentPlace.visitNumber=0;
		currentPlace.id=-1; //non significant, just logged
		currentPlace.timestamp=currentTime;
		currentPlace.countNumber=0;
		currentPlace.idx=-1;
	}
	
	//reset others currentDuration
	for(i=0;i<places.size();i++)
	{	
		// When a previous place exists, every other place in the list gets currentDuration 0 in
		// memory.
		if(!places.get(i).idx.equals(currentPlace.idx))
		{			
			if(previousPlace!=null)
			{
				if(!places.get(i).idx.equals(currentPlace.idx))
				{
					places.get(i).currentDuration=0;
				}
			}
		}
	}
	
	//update place position as the mean of the observed locations
	currentPlace.countNumber=currentPlace.countNumber+1;
	int countNumber = currentPlace.countNumber;
	
	// Running mean over all fixes assigned to this place: with countNumber going from 1 to 2, a
	// stored latitude 48.000 and a fix at 48.002 give (48.000*1+48.002)/2 = 48.001. A new place
	// starts at countNumber 0, so its first mean is the fix itself.
	currentPlace.latitude=(currentPlace.latitude*(countNumber-1)+currentLocation.getLatitude())/countNumber;
	currentPlace.longitude=(currentPlace.longitude*(countNumber-1)+currentLocation.getLongitude())/countNumber;
	
	currentPlace.timestamp=currentTime;
	currentPlace.ssid=currentSsid;
	currentPlace.state=1;
	
	WeenLogger.log(WeenBackground.getContext(),"availableId: "+availableId+", place latitude: "+currentPlace.latitude+", place longitude: "+currentPlace.longitude+", place ssid: "+currentPlace.ssid);
	
	// currentDuration 0 means this place was not being stayed at, so the fix is an arrival; any
	// other value means the stay continues.
	if (currentPlace.currentDuration==0) //entrée
	{
		WeenLogger.log(WeenBackground.getContext(),"entrée site id: "+currentPlace.id);
		
		currentPlace.lastArrivalTime=currentTime;
		currentPlace.visitNumber=currentPlace.visitNumber+1;
		
		if(previousTime!=null)
		{
			// The arrival starts currentDuration at the seconds since the previous fix, so the
			// next call on this place takes the staying branch; with no previous fix it stays 0.
			currentPlace.currentDuration=(int) Math.abs(currentTime-previousTime);
		} 
		
		int visitNumber = currentPlace.visitNumber;
		
		// These averages run over visits rather than fixes, using the visit count just
		// incremented.
		currentPlace.averageLatitude=(currentPlace.averageLatitude*(visitNumber-1)+currentLocation.getLatitude())/visitNumber;
		currentPlace.averageLongitude=(currentPlace.averageLongitude*(visitNumber-1)+currentLocation.getLongitude())/visitNumber;
		
		currentPlace.state=2;
		
		//update previous place
		if(previousPlace!=null)
		{
			if(!previousPlace.idx.equals(currentPlace.idx))
			{
				previousPlace.lastDepartureTime=currentTime;
				// Leaving another place closes its visit: averageDuration becomes the mean stay
				// over visits in integer arithmetic, for example an average of 600 over 3 visits
				// and a last stay of 900 give (600*2+900)/3 = 700.
				previousPlace.averageDuration=(previousPlace.averageDuration*(previousPlace.visitNumber-1)+previousPlace.currentDuration)/(previousPlace.visitNumber);
				previousPlace.currentDuration=0;
				
				long newDuration = (long) Math.abs(previousPlace.lastDepartureTime-previousPlace.lastArrivalTime);
				
				// A visit shorter than 1500 seconds between arrival and departure counts as
				// passing through; a logged-only place (id -1) then gets state 0 and is deleted on
				// the next call, while a significant place is kept.
				if((newDuration < stationaryThreshold))
				{
					WeenLogger.log(WeenBackground.getContext(),"site id: "+previousPlace.id+" en mouvement");
					
					if(previousPlace.id==-1)
					{
						WeenLogger.log(WeenBackground.getContext(),"supprimé");

						previousPlace.state = 0;
					}
				}
			}
		}
	}
	else //stationnement
	{
		// Time is added only when the previous fix lies within 500 metres of this one, so a jump
		// between distant fixes does not lengthen the stay.
		if(distanceLocations(previousLocation, currentLocation)<distanceFromThreshold)
		{
			if(previousTime!=null)
			{
				currentPlace.currentDuration=currentPlace.currentDuration+(int) Math.abs(currentTime-previousTime);
			}
			
			WeenLogger.log(WeenBackground.getContext(),"stationnement sur site id: "+currentPlace.id+", durée: "+currentPlace.currentDuration);
		}
	
		// After at least 1500 seconds of stay a logged place receives a slot id; when all 50 are
		// taken, the least-visited significant place gives up its id and is saved with state 0, so
		// the next call deletes it.
		if((currentPlace.currentDuration>=stationaryThreshold)&&(currentPlace.id==-1)) //significant place creation
		{			
			if(availableId!=-1)
			{
				currentPlace.id = availableId;
			}
			else
			{
				currentPlace.id = lowestFrequencyPlace.id;
				lowestFrequencyPlace.state = 0;				
				updatePlace(lowestFrequencyPlace);
			}
			
			WeenLogger.log(WeenBackground.getContext(),"site significatif, assignation id: "+currentPlace.id);
		}
	}

	// The previous flag moves from the old row to the new one; the current place is saved last, so
	// when both are the same row the flag ends as 1.
	if(previousPlace!=null)
	{
		previousPlace.previous=0;
		updatePlace(previousPlace);
	}
	
	currentPlace.previous=1;		
	updatePlace(currentPlace);
	
	WeenLogger.log(WeenBackground.getContext(),"start local db dump: "+dumpPlaces(null)+" end local db dump"); 
	
	return currentPlace;
}
}
