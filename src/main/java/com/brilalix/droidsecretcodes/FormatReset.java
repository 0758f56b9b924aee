/*
 * Lists two reset codes and, after a warning dialog, opens the dialer with the chosen one. A tap
 * recovers the code text from the map's string form. Codes of the *#*#...#*#* shape go through a
 * restore confirmation that rebuilds the code from its digits. Codes that start with '*' and end
 * with '#' go through a format confirmation whose dial string is fixed. Nothing is dialed unless
 * the user presses Continue, and the back key clears the static list.
 */
package com.brilalix.droidsecretcodes;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FormatReset extends ListActivity{
	/**
	 * Static; populateListData clears it before refilling, so the rows are not added twice.
	 */
	private static ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formatresetlayout);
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
		// For example, the first entry "{code=*#*#7780#*#*" yields "*#*#7780#*#*"
		// after the '='.
		String[] temp=code.split(first_delimiter);
		String filter=temp[0];
		String second_delimiter="=";
		String[] tempvalue=filter.split(second_delimiter);
		final String final_code_value=tempvalue[1].toString();
		if(final_code_value.startsWith("*#*#")&&final_code_value.endsWith("#*#*"))
		{
			showRestoreDialog(final_code_value);
	    }
		else if(final_code_value.startsWith("*")&&final_code_value.endsWith("#"))
		{
			showWarningDialog();
		}
	}
	/**
	 * The code is passed in as final so the Continue listener can dial it later.
	 */
	private void showRestoreDialog(final String final_code_value) {
		new AlertDialog.Builder(this).setTitle("Warning!!")
									  .setIcon(getResources().getDrawable(R.drawable.warn))
									  .setMessage("Do you really want to restore the device to factory settings?" +
									  		" Click Continue to proceed")
									  .setPositiveButton("Continue", new DialogInterface.OnClickListener() {

								           public void onClick(DialogInterface dialog, int which) {
								           processCodes(final_code_value);
								           } })
								           .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

									            public void onClick(DialogInterface dialog, int which) {
										            	
									            }
									        }).show();
	}
	private void processCodes(String final_code_value) {
		// "*#*#7780#*#*" becomes "7780", and the dial text is "*%23*%237780%23*%23*".
		String codenumber=final_code_value.replaceAll("\\D+","");
		Log.e("Code ","value: "+codenumber);
		String ussd_Code = "*" + Uri.encode("#") + "*" + Uri.encode("#")+codenumber+Uri.encode("#") + "*" + Uri.encode("#") + "*";
		Intent goToSecretcode=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussd_Code));
		startActivity(goToSecretcode);
	}
	private void showWarningDialog() {
		new AlertDialog.Builder(this).setTitle("Caution!!")
		.setIcon(getResources().getDrawable(R.drawable.warn))
		.setMessage("Do you really want to format and reinstall the firmware?" +
				" Please note that you cannot revert back to the menu once started " +
				"the device will restart. Click Continue to proceed.")
		.setPositiveButton("Continue", new DialogInterface.OnClickListener() {

	           public void onClick(DialogInterface dialog, int which) {
	           startFormatting();
	           } })
           .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

	            public void onClick(DialogInterface dialog, int which) {
		            	
	            }
	        }).show();
	}
	protected void startFormatting() {
		// A fixed string, not built from the tapped code, so any code reaching showWarningDialog
		// dials "*2767*3855" with the '#' encoded.
		String ussd_Code = "*2767*3855"+ Uri.encode("#");
		Intent goToSecretcode=new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + ussd_Code));
		startActivity(goToSecretcode);
		
	}
	private void populateListData() {
		// the list is static, so drop entries left from an earlier creation
		list.clear();
		HashMap<String,String> temp=new HashMap<String,String>();
		temp.put("code","*#*#7780#*#*");
		temp.put("description","Restore Factory Settings");
		list.add(temp);
		HashMap<String,String> temp1=new HashMap<String,String>();
		temp1.put("code","*2767*3855#");
		temp1.put("description","Format Device");
		list.add(temp1);
		
	}
	public void onBackPressed()
	{
		super.onBackPressed();
		// Empties the shared list; the next onCreate refills it.
		list.clear();
		((SimpleAdapter)getListAdapter()).notifyDataSetChanged();
		finish();
	}
}
