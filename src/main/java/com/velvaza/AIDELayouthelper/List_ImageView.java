/*
 * Shows a scrolling reference list of ImageView XML attributes and opens a detail screen for a
 * tapped row. onCreate pairs two parallel string arrays into row maps for a SimpleAdapter, then
 * attaches the listeners. The scroll listener compares each visible range with the previous one
 * and slides in only the rows that just came into view.
 */
package com.velvaza.AIDELayouthelper;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class List_ImageView extends AppCompatActivity {
	
    private Animation list_donghua;
	private ListView listview;
	private Intent intent;
	/**
	 * These fields carry the visible range across onScroll calls. The two AnimIndex fields are the
	 * scroll loops' counters.
	 */
	private int prevFirstVisible, prevLastVisible,  lastVisible, topAnimIndex, bottomAnimIndex;
	 
		@Override 
		protected void onCreate(Bundle savedInstanceState) { 
			
			ADRTLogCatReader.onContext(this, "com.aide.ui");
			super.onCreate(savedInstanceState); 
			setContentView(R.layout.list_jieshouqi_layout);
	 
			
			Toolbar toolbar = (Toolbar) findViewById(R.id.listtextviewToolbar1);
			toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
			setSupportActionBar(toolbar);
			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(new BackClickListener());
		
	 
			// Entry i of attrNames and entry i of attrDescriptions describe the same attribute.
			// attrDescriptions must be at least as long as attrNames, or the loop throws.
			int i = 0; 
			while (i < attrNames.length) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("biaoti", attrNames[i]);
				// The description's first character fills the row's leading text view, so an empty
				// description would throw here.
				map.put("jiequ", attrDescriptions[i].substring(0, 1));
				map.put("neirong", attrDescriptions[i]);
				list.add(map);i++;
			}
	 
			listview = (ListView) findViewById(R.id.listtextviewListView1);
			// Keys map to view ids by position: jiequ goes to xiaohenglistTextView1, biaoti to 2
			// and neirong to 3.
			listview.setAdapter(new SimpleAdapter(this, 
					list, R.layout.list_kongjian_yangshi, 
					new String[] {"jiequ","biaoti", "neirong"}, 
					new int[] {R.id.xiaohenglistTextView1,R.id.xiaohenglistTextView2, R.id.xiaohenglistTextView3}));
			
			list_donghua = AnimationUtils.loadAnimation(this, R.anim.list_left_in);
			// The whole list slides in once when the screen opens.
			listview.startAnimation(list_donghua);
			
			listview.setOnItemClickListener(new ItemOpenClickListener());
			listview.setOnScrollListener(new ScrollAnimationListener());
		} 

		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	    
		String[] attrNames = new String[] {
				"android:adjustViewBounds", //用于设置ImageView是否调整自己的边界来保持所显示图片的长宽比。
			
				"android:maxHeight", //设置ImageView的最大高度，需要设置android:adjustViewBounds属性值为true，否则不起作用。
			
				"android:maxWidth", //设置ImageView的最大宽度，需要设置android:adjustViewBounds属性值为true，否则不起作用。
			
				"android:src", //用于设置ImageView所显示的Drawable对象的ID。\n例如，设置显示保存在res/drawable目录下的名称为flower.jpg的图片，可以将属性值设置为\nandroid:src=\"@drawable/flower\"
			
				"android:tint", //用于为图片着色，其属性值可以是“#rgb”、“#argb”、“#rrggbb”或“#aarrggbb”表示的颜色值。
				
			    "android:scaleType=\"matrix\"",
				
				"android:scaleType\"fitXY\"",
				
				"android:scaleType\"fitStart\"",
				
				"android:scaleType\"fitEnd\"",
				
				"android:scaleType\"center\"",
				
				"android:scaleType\"centerCrop\"",
				
				"android:scaleType\"fitCenter\"",
			};
		 
			String[] attrDescriptions = new String[] {
				"用于设置ImageView是否调整自己的边界来保持所显示图片的长宽比。",
			
			    "设置ImageView的最大高度，需要设置android:adjustViewBounds属性值为true，否则不起作用。", 
			
			    "设置ImageView的最大宽度，需要设置android:adjustViewBounds属性值为true，否则不起作用。",
			
			    "用于设置ImageView所显示的Drawable对象的ID。\n例如，设置显示保存在res/drawable目录下的名称为flower.jpg的图片，可以将属性值设置为\nandroid:src=\"@drawable/flower\"",
			
			    "用于为图片着色，其属性值可以是“#rgb”、“#argb”、“#rrggbb”或“#aarrggbb”表示的颜色值。",
			
				"用于设置所显示的图片如何缩放或移动以适应ImageView的大小。\nmatrix（使用matrix方式进行缩放）。",
				
				"用于设置所显示的图片如何缩放或移动以适应ImageView的大小。\nfitXY（对图片横向、纵向独立缩放，使得该图片完全适应于该ImageView，图片的纵横比可能会改变）。",
				
				"用于设置所显示的图片如何缩放或移动以适应ImageView的大小。\nfitStart（保持纵横比缩放图片，直到该图片能完全显示在ImageView中，缩放完成后该图片放在ImageView的左上角）。",
				
				"用于设置所显示的图片如何缩放或移动以适应ImageView的大小。\nfitEnd（保持纵横比缩放图片，直到该图片能完全显示在ImageView中，缩放完成后该图片放在ImageView的右下角）。",
				
				"用于设置所显示的图片如何缩放或移动以适应ImageView的大小。\ncenter（把图像放在ImageView的中间，但不进行任何缩放）。",
				
				"用于设置所显示的图片如何缩放或移动以适应ImageView的大小。\ncenterCrop（保持纵横比缩放图片，以使得图片能完全覆盖ImageView）\ncenterInside（保持纵横比缩放图片，以使得ImageView能完全显示该图片）。",
				
				"用于设置所显示的图片如何缩放或移动以适应ImageView的大小。\nfitCenter（保持纵横比缩放图片，直到该图片能完全显示在ImageView中，缩放完成后该图片放在ImageView的中央）。",
			};
		    
		    
			class ScrollAnimationListener implements AbsListView.OnScrollListener {
				private final List_ImageView activity=List_ImageView.this;
				
			@Override public void onScrollStateChanged(AbsListView view, int scrollState) { 
				
			} 
		 
			@Override public void onScroll(AbsListView view, int firstVisibleItem,	
				int visibleItemCount, int totalItemCount) {
				// Animation is skipped only while either previous bound is -1.
				boolean hasCache = prevFirstVisible != -1 && prevLastVisible != -1;
				// With firstVisibleItem 3 and 8 visible rows, this is 10.
				activity.lastVisible = firstVisibleItem + visibleItemCount - 1;
		 
				if (hasCache) {
					// animate rows that newly appeared above the previous first visible row
					topAnimIndex = 0;
					// Rows above the previous first visible position just appeared at the top. For
					// example, with prevFirst 5 and first 3, children 0 and 1 (positions 3 and 4)
					// animate, and the loop stops at position 5.
					while (topAnimIndex + firstVisibleItem < activity.prevFirstVisible && topAnimIndex < visibleItemCount) {
						View animView = view.getChildAt(topAnimIndex);
						doAnimate(animView, hasCache);
						topAnimIndex++;
					}
		 
					// animate last visible -> bottom 
					bottomAnimIndex = 0;
					// Counts down from the last visible row while its position exceeds the
					// previous last. For example, with first 3, lastVisible 10 and prevLast 8,
					// positions 10 and 9 animate as children 7 and 6. The visibleItemCount bound
					// keeps the child index at zero or above.
					while ((activity.lastVisible - bottomAnimIndex) > activity.prevLastVisible && bottomAnimIndex < visibleItemCount) {
						View animView = view.getChildAt(activity.lastVisible - bottomAnimIndex
								- firstVisibleItem);
						doAnimate(animView, hasCache);
						bottomAnimIndex++;
					}
				}
				// Saved after animating, so the next call compares against this call's range.
				prevFirstVisible = firstVisibleItem;
				prevLastVisible = activity.lastVisible;
			} 
		} 
		
	private void doAnimate(View animView, boolean scrollingDown) {
	
			// Each view gets a newly loaded Animation, stored in list_donghua in place of the one
			// started in onCreate.
			list_donghua = AnimationUtils.loadAnimation(this, R.anim.list_left_in);
			animView.startAnimation(list_donghua);
	
		}
	
	class BackClickListener implements View.OnClickListener {
	 private final List_ImageView activity=List_ImageView.this;
	 @Override
	 public void onClick(View v) {
	  activity.finish();
	 }
	}
	
		class ItemOpenClickListener implements AdapterView.OnItemClickListener {
			private final List_ImageView activity=List_ImageView.this;
	
		@Override public void onItemClick(AdapterView<?> parent,
		 View view, int position, long id) {
			// Each item is a HashMap built in onCreate for that row, so the cast holds for every
			// position.
			HashMap<String, Object> map = 
			(HashMap<String, Object>) parent.getItemAtPosition(position);
		 activity.intent = new Intent(activity, Jieshouqi.class);
		 	 
		 // Jieshouqi receives the attribute name and the full description, not the one-character
		 // jiequ value.
		 activity.intent.putExtra("biaoti", 
				(String) map.get("biaoti"));
		 activity.intent.putExtra("neirong", 
				(String) map.get("neirong"));
		 
		 activity.startActivity(activity.intent);
		} 
	}
}
