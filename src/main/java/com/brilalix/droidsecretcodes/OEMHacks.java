/*
 * Shows a fixed table of dial codes and, when a row is tapped, opens the phone dialer prefilled
 * with that row's code. The rows live in one static list of maps keyed "code" and "description",
 * which a SimpleAdapter binds to the two text views of each row. A click turns the row's map into
 * text, processSelected pulls the code back out of that text, and it compares the code against
 * each listed code to build a matching tel: URI. Back clears the shared list and closes the
 * screen.
 */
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

public class OEMHacks extends ListActivity {
	
	/**
	 * Static, so every instance of this activity shares one list and it outlives each instance;
	 * the adapter keeps a reference to this same object.
	 */
	private static ArrayList<HashMap<String, String>> list   = new ArrayList<HashMap<String, String>>();  

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		  // The adapter is built over the list before populateListData fills it, which still shows
		  // the rows because both use the same list object; setListAdapter comes after the fill.
		  super.onCreate(savedInstanceState);
	      
	      //set the screen layout
	      setContentView(R.layout.oemhacklayout);

	      //Simple adapter to render the data on screen
	      SimpleAdapter adapter = new SimpleAdapter(this, list, R.layout.multilinelistviewparams,  // Pass in the ArrayList  
	                new String[] { "code", "description" }, // Should be same as hashmap key  
	                new int[]{R.id.text1, R.id.text2 }); 
	      
	      //populate the list data 
	      this.populateListData();
	      
	      //call the setListAdapter with the retrieved data from ArrayList<HashMap<>>
	      setListAdapter(adapter);
	      		
	}
	
	
	/**
	 * This method is called whenever user click on any list item
	 */
	  @Override
	  protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
	    // For a SimpleAdapter the item is the HashMap stored at that position of the list.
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
		  		    
		  // The row's HashMap prints as "{code=..., description=...}". Splitting on "," relies on
		  // the code coming first and on codes holding no ",".
		  String [] temp = code.split(first_delimiter);
		  
		  // Keeps only "{code=<value>".
		  String filter =  temp[0];
		  
		  String second_delimiter = "=";
		  
		  
		  String [] tempvalue = filter.split(second_delimiter);
		  
		  // For "{code=##7764726" the split on "=" gives ["{code", "##7764726"], so index 1 is the
		  // bare code.
		  String final_code_value = tempvalue[1].toString();
		  
		  // Each branch rebuilds one listed code as a URI; a code in the list with no branch here
		  // would do nothing when tapped. All thirteen listed codes currently have a branch.
		  if(final_code_value.equalsIgnoreCase("##7764726")){
			  // In a tel: URI a raw "#" would begin a fragment and cut the number short, so each
			  // "#" is percent-encoded as "%23"; here the URI becomes "tel:%23%237764726".
			  String ussd_Code =  Uri.encode("#") + Uri.encode("#")+ "7764726" ;
			  
			  // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			  // place the call.
			  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
			  
		      this.startActivity(dialIntent);
			  
		  }else  if(final_code_value.equalsIgnoreCase("*#*#3424#*#*")){
			  // Gives "tel:*%23*%233424%23*%23*", keeping every "*" as typed and encoding only the
			  // "#" characters.
			  String ussd_Code =  "*"+ Uri.encode("#") + "*"+ Uri.encode("#")+  "3424" + Uri.encode("#") + "*" + Uri.encode("#") + "*";
			  
			  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
			  
		      this.startActivity(dialIntent);
			  
		  } else if(final_code_value.equalsIgnoreCase("##3282#")){
		  String ussd_Code =  Uri.encode("#") + Uri.encode("#")+ "3282"+ Uri.encode("#");
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("##3424#")){
		  String ussd_Code =  Uri.encode("#") + Uri.encode("#")+ "3424"+ Uri.encode("#");
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("3845#*920#")){
		  // A "#" in the middle of the code is encoded as well, giving "3845%23*920%23"; left raw
		  // it would drop everything from "*920" onward.
		  String ussd_Code =  "3845"+ Uri.encode("#") + "*920" + Uri.encode("#"); 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*#*#7378423#*#*")){
		  String ussd_Code =  "*" + Uri.encode("#") + "*"+ Uri.encode("#") + "7378423" + Uri.encode("#") + "*" + Uri.encode("#") + "*"; 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*2767*4387264636#")){
		  // Only the closing "#" needs encoding here, so the URI is "tel:*2767*4387264636%23".
		  String ussd_Code =  "*2767*4387264636" + Uri.encode("#"); 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*#12580*369#")){
		  String ussd_Code =  "*" + Uri.encode("#") + "12580*369" + Uri.encode("#"); 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*#0228#")){
		  String ussd_Code =  "*" + Uri.encode("#") + "0228" + Uri.encode("#"); 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*#0782#")){
		  String ussd_Code =  "*" + Uri.encode("#") + "0782" + Uri.encode("#"); 
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*#3282*727336*#")){
		  String ussd_Code =  "*" + Uri.encode("#") + "3282*727336*" + Uri.encode("#"); 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*#7353#")){
		  String ussd_Code =  "*" + Uri.encode("#") + "7353" + Uri.encode("#"); 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  } else if(final_code_value.equalsIgnoreCase("*#301279#")){
		  String ussd_Code =  "*" + Uri.encode("#") + "301279" + Uri.encode("#"); 
		  
		  Intent dialIntent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + ussd_Code));
		  
	      this.startActivity(dialIntent);
		  
	  }
		  
	  }


	/**
	 * Adds thirteen rows in display order. Each map uses exactly the keys "code" and "description"
	 * that the adapter's from array names, and each code must match the text tested in
	 * processSelected.
	 */
	private void populateListData() {
		  
		   // the list is static, so drop entries left from an earlier creation
		   list.clear();

		   // A fresh map is created for every row because the list stores references; reusing one
		   // map would make all rows show the last values put.
		   HashMap<String, String> temp = new HashMap<String, String>();
		   temp.put("code", "##7764726");
		   temp.put("description", "Motorola Service Menu.Type the SPC password as 000000 when prompted.");
		   list.add(temp);		   
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*#*#3424#*#*");
		   temp.put("description", "HTC Function Test Program.");
		   list.add(temp);		   
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "##3282#");
		   temp.put("description", "HTC Data Programming Menu");
		   list.add(temp);		   

		   temp = new HashMap<String, String>();
		   temp.put("code", "##3424#");
		   temp.put("description", "HTC Diagnostic menu.");
		   list.add(temp);		   
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "3845#*920#");
		   temp.put("description", "LG Optimus 3D Hidden Menu. Type password as 000000 when prompted.");
		   list.add(temp);		   
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*#*#7378423#*#*");
		   temp.put("description", "Sony Ericsson Service Menu.");
		   list.add(temp);		   
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*2767*4387264636#");
		   temp.put("description", "Samsung product code.");
		   list.add(temp);		   

		   temp = new HashMap<String, String>();
		   temp.put("code", "*#12580*369#");
		   temp.put("description", "Samsung software and hardware information.");
		   list.add(temp);	
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*#0228#");
		   temp.put("description", "Samsung battery status.");
		   list.add(temp);	
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*#0782#");
		   temp.put("description", "Samsung real time clock.");
		   list.add(temp);	
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*#3282*727336*#");
		   temp.put("description", "Samsung data usage statistics.");
		   list.add(temp);	
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*#7353#");
		   temp.put("description", "Samsung quick test console.");
		   list.add(temp);	
		   
		   temp = new HashMap<String, String>();
		   temp.put("code", "*#301279#");
		   temp.put("description", "Samsung HSUPA-HSDPA console.");
		   list.add(temp);	
		   
	}
	
	  /**
	   * Called when the back key is pressed; clears the list and closes the activity
	   */
	  @Override
	    public void onBackPressed() {
		  // super.onBackPressed starts the default closing of the activity before the shared list
		  // is cleared.
		  super.onBackPressed();
	          // Emptying the static list here, and notifying the adapter on the next line, makes
	          // the visible list drop its rows; populateListData refills the list the next time
	          // the screen is created.
	          this.list.clear();
	          ((SimpleAdapter)getListAdapter()).notifyDataSetChanged();
	    	  this.finish();

	    }

}
