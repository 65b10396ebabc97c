/*
 * Shows a scrolling catalogue of TextView XML attributes, each row built from two parallel string
 * arrays: the attribute name, the first character of its Chinese description, and the full
 * description. onCreate sets up a toolbar whose back arrow finishes the activity, fills the shared
 * list of maps, binds it through a SimpleAdapter and slides the whole list in from the left.
 * Tapping a row opens Jieshouqi with that row's name and description as extras. While scrolling, a
 * listener compares the visible range with the range from the previous callback and replays the
 * slide-in animation on rows that have just appeared at either edge.
 */
package com.velvaza.AIDELayouthelper;

import adrt.ADRTLogCatReader;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

public class List_TextView extends AppCompatActivity {
	
	private ListView listview;
	
	private Intent intent;
	private Animation list_donghua;
	
	/**
	 * Backing data for the adapter; each map holds the keys biaoti, jiequ and neirong and is added
	 * once in onCreate in array order, so a row's position equals its index in both attribute
	 * arrays.
	 */
	ArrayList<HashMap<String, Object>> list=new ArrayList<HashMap<String,Object>>();

   // 定义一个String数组用来显示ListView的条目的内容
   String[] attributeNames = new String[] { "android:text",//设置显示文本。
	   "android:elevation",//安卓5.0 引入了Z轴的概念，于是就有着这种风格，也就是目前比较火的Material Design\n1、android:elevation 设置该组件“浮”起来的高度，通过设置该属性可以让该组件呈现3D效果。\n2、android:translationZ 设置该组件在Z方向（垂直屏幕方向）上的位移。\n对应的java方法：\nsetElevation(float)\nsetTranslationZ(float)
       "android:autoLink",//设置是否当文本为URL链接/email/电话号码/map时，文本显示为可点击的链接。\n可选值(none/web/email/phone/map/all)。
	   "android:hintText",//为空时显示的文字提示信息，可通过textColorHint设置提示信息的颜色。\n此属性在EditView中使用，但是这里也可以用。
	   "android:numeric",//如果被设置，该TextView有一个数字输入法。\n此处无用，设置后唯一效果是TextView有点击效果，此属性在EdtiView有说明。
	   "android:bufferType",//指定getText()方式取得的文本类别。\n选项editable 类似于StringBuilder可追加字符，也就是说getText后可调用append方法设置文本内容。\nspannable 则可在给定的字符区域使用样式。
       "android:drawableBottom",//在text的下方输出一个drawable，如图片。\n如果指定一个颜色的话会把text的背景设为该颜色，并且同时和background使用时覆盖后者。
	   "android:drawableLeft",//在text的左边输出一个drawable，如图片。
	   "android:drawablePadding",//设置text与drawable(图片)的间隔，与drawableLeft、drawableRight、drawableTop、drawableBottom一起使用，可设置为负数，单独使用没有效果。
	   "android:drawableRight",//在text的右边输出一个drawable。
	   "android:drawableTop",//在text的正上方输出一个drawable。
	   "android:ellipsize",//设置当文字过长时,该控件该如何显示。有如下值设置：\"start\"——省略号显示在开头。\n\"end\"——省略号显示在结尾。\n\"middle\"——省略号显示在中间。\n\"marquee\"——以跑马灯的方式显示(动画横向移动)。
	   "android:freezesText",//设置保存文本的内容以及光标的位置。
	   "android:gravity",//设置文本位置，如设置成\"center\"，文本将居中显示。
	   "android:includeFontPadding",//设置文本是否包含顶部和底部额外空白，默认为true。
	   "android:inputMethod",//为文本指定输入法，需要完全限定名(完整的包名)。\n例如：com.google.android.inputmethod.pinyin，但是这里报错找不到。
	   "android:inputType",//设置文本的类型，用于帮助输入法显示合适的键盘类型。\n在EditView中再详细说明，这里无效果。
	   "android:linksClickable",//设置链接是否点击连接，即使设置了autoLink。
	   "android:marqueeRepeatLimit",//在ellipsize指定marquee的情况下，设置重复滚动的次数，当设置为marquee_forever时表示无限次。
	   "android:ems",//设置TextView的宽度为n个字符的宽度。  
       "android:maxEms",//设置TextView的宽度为最长为n个字符的宽度。\n与ems同时使用时覆盖ems选项。
	   "android:minEms",//设置TextView的宽度为最短为n个字符的宽度。\n与ems同时使用时覆盖ems选项。
	   "android:maxLength",//限制显示的文本长度，超出部分不显示。                                                                                           
	   "android:lines",//设置文本的行数，设置两行就显示两行，即使第二行没有数据。
	   "android:maxLines",//设置文本的最大显示行数，与width或者layout_width结合使用，超出部分自动换行，超出行数将不显示。
	   "android:minLines",//设置文本的最小行数，与lines类似。
       "android:lineSpacingExtra",//设置行间距。
	   "android:lineSpacingMultiplier",//设置行间距的倍数，如“1.2” 。
       "android:password",//以小点”.”显示文本 。
	   "android:scrollHorizontally",//设置文本超出TextView的宽度的情况下，是否出现横拉条。
	   "android:selectAllOnFocus",//如果文本是可选择的，让他获取焦点而不是将光标移动为文本的开始位置或者末尾位置。TextView中设置后无效果。
       "android:shadowColor",//指定文本阴影的颜色，需要与shadowRadius一起使用。
       "android:shadowDx",//设置阴影横向坐标开始位置。
       "android:shadowDy",//设置阴影纵向坐标开始位置。
       "android:shadowRadius",//设置阴影的半径。\n设置为0.1就变成字体的颜色了，一般设置为3.0的效果比较好。
	   "android:singleLine",//设置单行显示。\n如果和layout_width一起使用，当文本不能全部显示时，后面用“…”来表示。\n如android:text=\"test_ singleLine \"\nandroid:singleLine=\"true\"\nandroid:layout_width=\"20dp\"\n将只显示“t…”，如果不设置singleLine或者设置为false，文本将自动换行。
	   "android:textAppearance",//设置文字外观。\n如“?android:attr/textAppearanceLargeInverse”这里引用的是系统自带的一个外观，表示系统是否有这种外观，否则使用默认的外观。\n可设置的值如下：\ntextAppearanceButton\ntextAppearanceInverse\ntextAppearanceLarge\ntextAppearanceLargeInverse\ntextAppearanceMedium\ntextAppearanceMediumInverse\ntextAppearanceSmall\ntextAppearanceSmallInverse
	   "android:textColor",//设置文本颜色。
	   "android:textColorLink",//文字链接的颜色。
	   "android:textScaleX",//设置文字之间间隔，默认为1.0f。
	   "android:textSize",//设置文字大小，推荐度量单位”sp”，如”15sp”。
	   "android:textStyle",//设置字形\nbold(粗体)\nitalic(斜体)\nbolditalic(又粗又斜)\n可以设置一个或多个，用“|”隔开。\n【android:typeface】设置文本字体，必须是以下常量值之一：\nnormal\nsans\nserif\nmonospace(等宽字体)。
	   "android:height",//设置文本区域的高度，支持度量单位：px(像素)/dp/sp/in/mm(毫米)。
	   "android:maxHeight",//设置文本区域的最大高度。
	   "android:minHeight",//设置文本区域的最小高度。
	   "android:width",//设置文本区域的宽度，支持度量单位：px(像素)/dp/sp/in/mm(毫米)，与layout_width的区别看这里。
	   "android:maxWidth",//设置文本区域的最大宽度。
	   "android:minWidth",//设置文本区域的最小宽度。
	 };
  
 
   

   // 定义一个String数组用来显示ListView的条目的内容
   String[] attributeDescriptions = new String[] {
	   "设置显示文本。", 
	   "安卓5.0 引入了Z轴的概念，于是就有着这种风格，也就是目前比较火的Material Design\n1、android:elevation 设置该组件“浮”起来的高度，通过设置该属性可以让该组件呈现3D效果。\n2、android:translationZ 设置该组件在Z方向（垂直屏幕方向）上的位移。\n对应的java方法：\nsetElevation(float)\nsetTranslationZ(float)",
       "设置是否当文本为URL链接/email/电话号码/map时，文本显示为可点击的链接。\n可选值(none/web/email/phone/map/all)。",
       "为空时显示的文字提示信息，可通过textColorHint设置提示信息的颜色。\n此属性在EditView中使用，但是这里也可以用。",
	   "如果被设置，该TextView有一个数字输入法。\n此处无用，设置后唯一效果是TextView有点击效果，此属性在EdtiView有说明。",
	   "指定getText()方式取得的文本类别。\n选项editable 类似于StringBuilder可追加字符，也就是说getText后可调用append方法设置文本内容。\nspannable 则可在给定的字符区域使用样式。",
	   "在text的下方输出一个drawable，如图片。\n如果指定一个颜色的话会把text的背景设为该颜色，并且同时和background使用时覆盖后者。",
	   "在text的左边输出一个drawable，如图片。",
       "设置text与drawable(图片)的间隔，与drawableLeft、drawableRight、drawableTop、drawableBottom一起使用，可设置为负数，单独使用没有效果。",
	   "在text的右边输出一个drawable。",
	   "在text的正上方输出一个drawable。",
       "设置当文字过长时,该控件该如何显示。有如下值设置：\"start\"——省略号显示在开头。\n\"end\"——省略号显示在结尾。\n\"middle\"——省略号显示在中间。\n\"marquee\"——以跑马灯的方式显示(动画横向移动)。",
       "设置保存文本的内容以及光标的位置。",
       "设置文本位置，如设置成\"center\"，文本将居中显示。",
       "设置文本是否包含顶部和底部额外空白，默认为true。",
       "为文本指定输入法，需要完全限定名(完整的包名)。\n例如：com.google.android.inputmethod.pinyin，但是这里报错找不到。",
       "设置文本的类型，用于帮助输入法显示合适的键盘类型。\n在EditView中再详细说明，这里无效果。",
       "设置链接是否点击连接，即使设置了autoLink。",
       "在ellipsize指定marquee的情况下，设置重复滚动的次数，当设置为marquee_forever时表示无限次。",
       "设置TextView的宽度为n个字符的宽度。", 
       "设置TextView的宽度为最长为n个字符的宽度。\n与ems同时使用时覆盖ems选项。",
       "设置TextView的宽度为最短为n个字符的宽度。\n与ems同时使用时覆盖ems选项。",
       "限制显示的文本长度，超出部分不显示。",
       "设置文本的行数，设置两行就显示两行，即使第二行没有数据。",
       "设置文本的最大显示行数，与width或者layout_width结合使用，超出部分自动换行，超出行数将不显示。",
       "设置文本的最小行数，与lines类似。",
       "设置行间距。",
       "设置行间距的倍数，如“1.2” 。",
       "以小点”.”显示文本 。",
       "设置文本超出TextView的宽度的情况下，是否出现横拉条。",
       "如果文本是可选择的，让他获取焦点而不是将光标移动为文本的开始位置或者末尾位置。TextView中设置后无效果。",
       "指定文本阴影的颜色，需要与shadowRadius一起使用。",
       "设置阴影横向坐标开始位置。",
       "设置阴影纵向坐标开始位置。",
       "设置阴影的半径。\n设置为0.1就变成字体的颜色了，一般设置为3.0的效果比较好。",
       "设置单行显示。\n如果和layout_width一起使用，当文本不能全部显示时，后面用“…”来表示。\n如android:text=\"test_ singleLine \"\nandroid:singleLine=\"true\"\nandroid:layout_width=\"20dp\"\n将只显示“t…”，如果不设置singleLine或者设置为false，文本将自动换行。",
       "设置文字外观。\n如“?android:attr/textAppearanceLargeInverse”这里引用的是系统自带的一个外观，表示系统是否有这种外观，否则使用默认的外观。\n可设置的值如下：\ntextAppearanceButton\ntextAppearanceInverse\ntextAppearanceLarge\ntextAppearanceLargeInverse\ntextAppearanceMedium\ntextAppearanceMediumInverse\ntextAppearanceSmall\ntextAppearanceSmallInverse", 
       "设置文本颜色。",
       "文字链接的颜色。",
       "设置文字之间间隔，默认为1.0f。",
       "设置文字大小，推荐度量单位”sp”，如”15sp”。",
       "设置字形\nbold(粗体)\nitalic(斜体)\nbolditalic(又粗又斜)\n可以设置一个或多个，用“|”隔开。\n【android:typeface】设置文本字体，必须是以下常量值之一：\nnormal\nsans\nserif\nmonospace(等宽字体)。",
       "设置文本区域的高度，支持度量单位：px(像素)/dp/sp/in/mm(毫米)。",
       "设置文本区域的最大高度。",
       "设置文本区域的最小高度。", 
       "设置文本区域的宽度，支持度量单位：px(像素)/dp/sp/in/mm(毫米)，与layout_width的区别看这里。", 
       "设置文本区域的最大宽度。",
       "设置文本区域的最小宽度。",
   };

   
   
   
   
   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands this activity and the package name "com.aide.ui" to the log reader before any
        // other setup runs.
        ADRTLogCatReader.onContext(this, "com.aide.ui");
        super.onCreate(savedInstanceState);
    	
        // The toolbar and list ids looked up below must exist in this layout, otherwise
        // findViewById gives null and the calls made on them fail.
        setContentView(R.layout.list_jieshouqi_layout);
        Toolbar toolbar = (Toolbar) findViewById(R.id.listtextviewToolbar1);
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        setSupportActionBar(toolbar);
		// getSupportActionBar is non-null here only because setSupportActionBar was just called
		// with the toolbar; this shows the up arrow whose clicks reach the listener set next.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      
        //返回按钮
		 toolbar.setNavigationOnClickListener(new ToolbarBackClickListener());
		
		

		//加载列表
		for(int i=0;i<attributeNames.length;i++){
			// A fresh map per row, because SimpleAdapter reads each position from its own map;
			// names and descriptions are paired by index, so the description array needs at least
			// as many entries as the name array.
			HashMap<String,Object> map=new HashMap<String, Object>();
		map.put("biaoti",attributeNames[i]);
		  // Keeps only the first character, e.g. "设置显示文本。" gives "设"; an empty description would
		  // make substring throw.
		  map.put("jiequ",attributeDescriptions[i].substring(0,1));
	     map.put("neirong",attributeDescriptions[i]);
	     
		list.add(map);
     
		}
		
		listview=(ListView)findViewById(R.id.listtextviewListView1);
	    // Keys and view ids pair by position: jiequ goes to xiaohenglistTextView1, biaoti to
	    // xiaohenglistTextView2 and neirong to xiaohenglistTextView3 inside each
	    // list_kongjian_yangshi row.
	    listview.setAdapter(new SimpleAdapter(
	    this,list, R.layout.list_kongjian_yangshi,
	    new String[] { "jiequ","biaoti","neirong"}, 
	    new int[] { R.id.xiaohenglistTextView1,R.id.xiaohenglistTextView2,R.id.xiaohenglistTextView3})
        );
		
		//列表动画
		list_donghua = AnimationUtils.loadAnimation(this, R.anim.list_left_in);//实例化动画对象，列表从左边进入动画
		// Animates the ListView as one view, once on creation; the per-row animation while
		// scrolling comes from the scroll listener.
		listview.startAnimation(list_donghua);


		//ListView条目点击事件
		listview.setOnItemClickListener(new ItemOpenClickListener());
		
        // Without this listener rows that scroll into view appear with no animation.
        listview.setOnScrollListener(new ListScrollAnimListener());
				
    }
	
	//返回按钮点击事件
	class ToolbarBackClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
            // Finishing this activity returns to the one below it on the back stack.
            List_TextView.this.finish();
            }
    }
	
	
	 //ListView条目点击监听
	class ItemOpenClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition returns the map stored in list at that position, so the cast holds
            // because every entry was added as a HashMap<String, Object>.
            HashMap<String,Object> item=(HashMap<String,Object>)parent.getItemAtPosition(position);
			intent=new Intent(List_TextView.this, Jieshouqi.class);
			//传递数据到下一个程序，传递‘标题’和‘内容’对应新的键名进去
			intent.putExtra("biaoti",(String)item.get("biaoti"));
			// Only the name and the full description are sent, under the same key names the map
			// uses; the one-character jiequ value is not passed on.
			intent.putExtra("neirong",(String)item.get("neirong"));
	        // The intent field is replaced on every tap, so it only ever refers to the most
	        // recently opened row.
	        startActivity(intent);//开始启动按钮新内容的程序
            }
    }
	
	//列表动画。
	private int previousFirstVisible;
	/**
	 * Together with previousFirstVisible, holds the adapter positions of the first and last
	 * visible rows seen by the previous onScroll; lastVisibleIndex, topAnimIndex and
	 * bottomAnimIndex are working values rewritten on each call.
	 */
	private int previousLastVisible;
	private int lastVisibleIndex;
	private int topAnimIndex;
	private int bottomAnimIndex;

	//动画类，需要实现OnScrollListener接口，重写两个方法。以在滚动时有动画。
	class ListScrollAnimListener implements AbsListView.OnScrollListener{
        //滚动状态改变时调用
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //不使用，占位
        }
        //滚动时调用：firstVisibleItem：当前能看见的第一个列表项ID（从0开始）
        //visibleItemCount表示在现时屏幕可以见到的列表项个数
        //totalItemCount表示列表项共数
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // True unless either stored position is -1; since both int fields start at 0, the
            // first callback already compares against the range 0 to 0.
            final boolean hasCache = (previousFirstVisible != -1 && previousLastVisible != -1);
            // Adapter position of the bottom visible row, e.g. first 3 with 8 visible gives 3 + 8
            // - 1 = 10.
            lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;

            if (hasCache) {
                topAnimIndex = 0;
                // Animates rows above the old top edge, e.g. old range 5..12 and new first 3:
                // children 0 and 1 (positions 3 and 4) animate, and the loop stops at position 5,
                // which was already visible; the count check caps it at the number of visible
                // rows.
                while (topAnimIndex + firstVisibleItem < previousFirstVisible && topAnimIndex < visibleItemCount) {
                    // getChildAt takes an index relative to the first visible child, not an
                    // adapter position, which is why the counter starts at 0 for the top row.
                    final View itemView = view.getChildAt(topAnimIndex);
                    doAnimate(itemView, true);
                    topAnimIndex++;
                }
                bottomAnimIndex = 0;
                // Animates rows below the old bottom edge, e.g. old range 3..10 and new range
                // 5..12: positions 12 and 11 animate, and position 10 stops the loop.
                while (lastVisibleIndex - bottomAnimIndex > previousLastVisible && bottomAnimIndex < visibleItemCount) {
                    // Converts the adapter position back to a child index, e.g. position 12 with
                    // first 5 gives child 7.
                    final View itemView = view.getChildAt(lastVisibleIndex - bottomAnimIndex - firstVisibleItem);
                    doAnimate(itemView, true);
                    bottomAnimIndex++;
                }
            }
            // Stored only after both loops so the next callback compares against this range;
            // storing first would make both loops find no new rows.
            previousFirstVisible = firstVisibleItem;
            previousLastVisible = lastVisibleIndex;
        }
    }
	
	
	/**
	 * Loads a new Animation from list_left_in for each call and stores it in list_donghua,
	 * replacing the one started in onCreate, then runs it on the given row view.
	 */
	private void doAnimate(View view, boolean slideDown){
        list_donghua = AnimationUtils.loadAnimation(this, R.anim.list_left_in);//实例化动画对象，列表从左边进入动画
        view.startAnimation(list_donghua);
    }
	
}
