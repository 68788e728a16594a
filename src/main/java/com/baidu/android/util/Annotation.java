/*
 * Reflection binder behind BaseActivity. doCreate reads the class's Annotation$Page to hide the
 * title and set the layout. It then walks the class's declared fields, storing found views into
 * Annotation$Widget fields and attaching each Annotation$ListenerTarget field's listener object to
 * its view. Fields whose view id cannot be found yet are kept in the activity's failedFileds.
 * reroadFields retries only those fields, shrinking the array until it becomes null.
 */
package com.baidu.android.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Annotation{
	
	static void doCreate(BaseActivity activity){
		Class<? extends BaseActivity> clazz = activity.getClass();
		
		Annotation$Page page = clazz.getAnnotation(Annotation$Page.class);
		
		if(page != null){
			// The feature has to be requested before setContentView below, or Android rejects the
			// request.
			if(page.hideTitle()){
				activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
			}

			if(page.value() > 0){
				activity.setContentView(page.value());
			}
		}
		
		// getDeclaredFields skips inherited fields, so annotated fields declared in a superclass
		// are not bound.
		Field fields[] = clazz.getDeclaredFields();
		
		activity.failedFileds = initFields(activity, fields);
		
	}

	// Binds annotated view and listener fields; returns the fields whose views were not found yet, or null.
	private static Field[] initFields(Activity activity,Field fields[]) {
		List<Field> fileList = null;
		
		int length = fields.length;
		
		for (int i = 0; i < length; ++i) {
			Field f = fields[i];
			if(View.class.isAssignableFrom(f.getType())){
				Annotation$Widget widget = f.getAnnotation(Annotation$Widget.class);
				if(widget != null){
					try {
						View view = activity.findViewById(widget.value());
						if(view == null){
							if(fileList == null){
								fileList = new ArrayList<Field>();
							}
							fileList.add(f);
						}else{
							f.setAccessible(true);
							f.set(activity, view);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}else{
				Annotation$ListenerTarget lt = f.getAnnotation(Annotation$ListenerTarget.class);
				if(lt != null){
					View v = activity.findViewById(lt.value());
					if(v == null){
						if(fileList == null){
							fileList = new ArrayList<Field>();
						}
						fileList.add(f);
					}else{					
						try {
							f.setAccessible(true);
							Object obj = f.get(activity);
							// Touch takes precedence, so an object implementing both interfaces
							// becomes only the touch listener. A null field value attaches nothing
							// and is not kept for retry.
							if(obj instanceof View.OnTouchListener){
								v.setOnTouchListener((View.OnTouchListener) obj);
							}else if (obj instanceof View.OnClickListener){
								v.setOnClickListener((View.OnClickListener) obj);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		// Null rather than an empty array tells reroadFields that nothing is left to retry.
		if(fileList == null){
			return null;
		}
		
		return fileList.toArray(new Field[fileList.size()]);
	}
	
	static void reroadFields(BaseActivity activity){
		if(activity.failedFileds != null){
			activity.failedFileds = initFields(activity, activity.failedFileds);
		}
	}

}
