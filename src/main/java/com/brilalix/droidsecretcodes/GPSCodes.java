/*
 * Lists GPS test codes and opens the dialer with the tapped one filled in. A static list fills a
 * SimpleAdapter. A click recovers the code from the clicked map's string form, accepts only the
 * *#*#...#*#* shape, and rebuilds the code from its digits with each '#' URI-encoded. Back clears
 * the list.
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

public class GPSCodes extends ListActivity{
	/**
	 * Static, so it is shared across instances; populateListData clears it before refilling so a
	 * re-created activity does not append the rows twice.
	 */
	private static ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gpscodelayout);
		SimpleAdapter adapter=new SimpleAdapter(this,list,R.layout.multilinelistviewparams,
								new String[] {"code","description"},new int[]{R.id.text1,R.id.text2});
		populateListData();
		this.setListAdapter(adapter);
	}
	
    protected void onListItemClick(ListView l,View v,int position,long id)
	{
		
		super.onListItemClick(l, v, position, id);
		final Object object;
		String code;				
		object=this.getListAdapter().getItem(position);
		code=object.toString();
		Log.e("Clicked","value: "+code);
	    processSelected(code);
		
	}
	private void processSelected(String code) {
		// The item text is the map's toString(); cut the code value out of it
		String first_delimiter=",";
		// For example, the first entry "{code=*#*#1575#*#*" yields "*#*#1575#*#*"
		// after the '='.
		String[] temp=code.split(first_delimiter);
		String filter=temp[0];
		String second_delimiter="=";
		String[] tempvalue=filter.split(second_delimiter);
		final String final_code_value=tempvalue[1].toString();
		if(final_code_value.startsWith("*#*#")&&final_code_value.endsWith("#*#*"))
		{
			processCodes(final_code_value);
		}
			
	}
	private void processCodes(String final_code_value) {
		// "*#*#1472365#*#*" becomes "1472365", which is then wrapped in the encoded pattern.
		String codenumber=final_code_value.replaceAll("\\D+","");
		Log.e("Code ","value: "+codenumber);
		String ussd_Code = "*" + Uri.encode("#") + "*" + Uri.encode("#")+codenumber+Uri.encode("#") + "*" + Uri.encode("#") + "*";
		Intent goToSecretcode=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussd_Code));
		// ACTION_DIAL opens the dialer with the text entered; no call is placed.
		startActivity(goToSecretcode);
		
	}
	private void populateListData() {
		// the list is static, so drop entries left from an earlier creation
		list.clear();
		HashMap<String,String> temp=new HashMap<String,String>();
		temp.put("code","*#*#1472365#*#*");
		temp.put("description","Launch GPS Test");
		list.add(temp);
		HashMap<String,String> temp1=new HashMap<String,String>();
		temp1.put("code","*#*#1575#*#*");
		temp1.put("description","Other GPS Test");
		list.add(temp1);
	}
	public void onBackPressed()
	{
		super.onBackPressed();
		// Empties the shared list so the next onCreate starts from zero entries.
		list.clear();
		((SimpleAdapter)getListAdapter()).notifyDataSetChanged();
		finish();
	}
}
