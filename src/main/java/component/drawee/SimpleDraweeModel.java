/*
 * Adds an image source, read from the JSON src attribute, to the base component model.
 */
package component.drawee;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.host.mini.apps.component.view.base.BaseModel;

/**
 * Null JSON leaves all fields unchanged, and a missing src sets source to an empty string.
 */
public class SimpleDraweeModel extends BaseModel{public static final String ATTR_SRC="src";public static final String TAG="Component-Model-SimpleDrawee";public String source="";public SimpleDraweeModel(String type,@NonNull String id){super(type,id);}@Override public void parse(JSONObject json)throws JSONException{if(json==null){return;}super.parse(json);this.source=json.optString(ATTR_SRC);}}
