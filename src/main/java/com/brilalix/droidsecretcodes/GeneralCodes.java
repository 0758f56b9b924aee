package com.brilalix.droidsecretcodes;

import android.app.ListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class GeneralCodes extends ListActivity {
	
	
	
	/**
	 * Shared by every instance of this activity because it is static; populateListData clears it
	 * before refilling, so entries are not duplicated on each creation.
	 */
	private static ArrayList<HashMap<String, String>> list   = new ArrayList<HashMap<String, String>>();  
	
	/**
	 * Trigerred every time this activity is launched
	 */
	 public void onCreate(Bundle savedInstanceState) {
	      super.onCreate(savedInstanceState);
	      
	      //set the screen layout
	      setContentView(R.layout.generalcodelayout);

	      //Simple adapter to render the data on screen
	      SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.multilinelistviewparams,  // Pass in the ArrayList  
	                new String[] { "code", "description" }, // Should be same as hashmap key  
	                new int[]{R.id.text1, R.id.text2 }); 
	      
	      //populate the list data 
	      populateListData();
	      
	      //call the setListAdapter with the retrieved data from ArrayList<HashMap<>>
	      setListAdapter(adapter);
	      		
	 }
	 
	 /**
	  * This method is called whenever user click on any list item
	  */
	  @Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
	    // The item is the HashMap for the row, so toString gives text like "{code=*#06#,
	    // description=...}".
	    Object object = getListAdapter().getItem(position);
	    String code = object.toString();
	    
	    Log.e( "Clicked", "value: "+code );
	    
	    processSelected(code);
	  }
	  
	  /**
	   * Processes the user selected option
	   */
	  private void processSelected(String code) {
		  
		  String first_delimiter = ",";
		  		    
		  // Splitting on "," relies on the code entry coming before the description entry in
		  // toString, and on no code containing a comma.
		  String [] temp = code.split(first_delimiter);
		  
		  // The first entry is "{code=*#06#".
		  String filter =  temp[0];
		  
		  String second_delimiter = "=";
		  
		  
		  // Index 1 holds the value after "=", so a code must not itself contain "=".
		  String [] tempvalue = filter.split(second_delimiter);
		  
		  String final_code_value = tempvalue[1].toString();
		  
		  //check if the final code is like *#*#<mycode>#*#*
		  if(final_code_value.startsWith("*#*#") && final_code_value.endsWith("#*#*")){
			  
			  //further processing needed to extract the number
			  processCodes(final_code_value);
			  
		  } else if(final_code_value.startsWith("*#") && final_code_value.endsWith("#")){
			  
			  //process the  IMEI code 
			  executeIMEI(final_code_value);
		  }
	  }
	  
	  /**
	   * This method opens the dialer with the selected secret code
	   */
	private void processCodes(String final_code_value) {

		// Keeps only the digits, e.g. "*#*#4636#*#*" becomes "4636". A code with extra symbols
		// between the markers would lose them.
		String codenumber = final_code_value.replaceAll("\\D+", "");
		Log.e("Code ", "value: " + codenumber);

		// "#" is percent-encoded as "%23" because a bare "#" would start the fragment of the tel:
		// URI and cut off the code.
		String ussd_Code = "*" + Uri.encode("#") + "*" + Uri.encode("#")
				+ codenumber + Uri.encode("#") + "*" + Uri.encode("#") + "*";

		// ACTION_DIAL only fills in the dialer; the user still has to start the call.
		Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
				+ ussd_Code));

		startActivity(dialIntent);
	} 

	/**
	 * This method opens the dialer with the IMEI code
	 */
	private void executeIMEI(String final_code_value) {

		// The argument is not used. This always dials *#06#, whatever prefix-matching code was
		// selected.
		String ussdCode = "*" + Uri.encode("#") + "06" + Uri.encode("#");
		Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussdCode));
		startActivity(i);

	}
	  
	  /**
	   * This method populates the list view table with the needed data
	   */
	  private void populateListData() {

		  // the list is static, so drop entries left from an earlier creation
		  list.clear();

		  HashMap<String, String> temp = new HashMap<String, String>();
		  temp.put("code", "*#06#");
		  temp.put("description", "Displays IMEI Number");
		  list.add(temp);
		         
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#4636#*#*");
		  temp.put("description", "Displays Phone Info/ Battery Info/ Usage stat and Wifi Info");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#197328640#*#*");
		  temp.put("description", "Launch Service Mode");
		  list.add(temp);
		  

		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#1234#*#*");
		  temp.put("description", "PDA and Phone");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#44336#*#*");
		  temp.put("description", "Displays PDA/ Phone and CSC");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#1111#*#*");
		  temp.put("description", "Displays FTA Software Version");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#2222#*#*");
		  temp.put("description", "Displays FTA Hardware Version");
		  list.add(temp);
		  
		  temp = new HashMap<String, String>();
		  temp.put("code", "*#*#3264#*#*");
		  temp.put("description", "Displays RAM Version");
		  list.add(temp);
		  		  
	  }
	  
 
	  /**
	   * Called when the back key is pressed; clears the list and closes the activity
	   */
	  @Override
	    public void onBackPressed() {
		  super.onBackPressed();
	          // Clearing here empties the shared static list. The next onCreate refills it.
	          this.list.clear();
	          ((SimpleAdapter)getListAdapter()).notifyDataSetChanged();
	    	  this.finish();

	    }
}
