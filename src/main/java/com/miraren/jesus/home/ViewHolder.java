/*
 * Plain holder of public view references (text views, buttons, an image view and a header layout)
 * with no behavior of its own; callers set and read the fields directly.
 */
package com.miraren.jesus.home;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ViewHolder {

	public TextView mverse,textview1,textview2,mverseid,headertext,counttext,textcolor;
	public Button share,save;
	public ImageView back_imageview;
	public RelativeLayout headerlayout;
	
}
