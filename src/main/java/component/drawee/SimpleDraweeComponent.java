package component.drawee;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.storage.PathType;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.host.mini.apps.component.common.AbstractComponent;
import app.host.mini.apps.component.common.ComponentModel;
import app.host.mini.apps.component.diff.ComponentResult;
import app.host.mini.apps.component.view.base.BaseComponent;
import app.host.mini.apps.component.view.base.BaseModel;
import app.host.mini.apps.file.FileUtils;
import app.runtime.SwanApp;
import app.host.mini.apps.log.SwanLog;
import app.runtime.retry.LiteRuntime;
import app.game.factory.SwanServiceLocator;
import app.host.mini.apps.web.ReferrerUtils;
import g.h.h.c.a.f_2;
import g.h.h.g.s;
import g.h.l.m.g_2;

import java.io.File;
import java.util.HashMap;

public abstract class SimpleDraweeComponent<V extends SimpleDraweeView,M extends SimpleDraweeModel>extends BaseComponent{public static final String TAG="Component-SimpleDrawee";public SimpleDraweeComponent(@Nullable Context context,@NonNull M model){super(context,model);}@Override @NonNull public ComponentResult diff(@NonNull BaseModel oldModel,@NonNull BaseModel newModel){return diff((M)oldModel,(M)newModel);}@Override @NonNull public ComponentResult diff(@NonNull ComponentModel oldModel,@NonNull ComponentModel newModel){return diff((M)oldModel,(M)newModel);}@Override public void update(@NonNull View view,@NonNull BaseModel model,@NonNull ComponentResult componentResult){update((V)view,(M)model,componentResult);}@Override public void update(@NonNull View view,@NonNull ComponentModel model,@NonNull ComponentResult componentResult){update((V)view,(M)model,componentResult);}@NonNull public ComponentResult diff(@NonNull M oldModel,@NonNull M newModel){ComponentResult diff=super.diff(oldModel,newModel);/* flag 9: the image source changed */if(!TextUtils.equals(oldModel.source,newModel.source)){diff.setFlag(9);}return diff;}public void update(@NonNull V view,@NonNull M model,@NonNull ComponentResult componentResult){super.update(view,model,componentResult);if(componentResult.hasFlag(9)){bindModel(view,model);}}public void bindModel(@NonNull V view,@NonNull M model){loadImage(view,model,(g.h.h.e.b_2<g_2>)null);}public final void loadImage(@NonNull V view,@NonNull M model,@Nullable g.h.h.e.b_2<g_2> controllerListener){if(model.layout==null){return;}boolean debug=AbstractComponent.DEBUG;String source=model.source;if(TextUtils.isEmpty(source)){return;}Uri uri=resolveUri(source);if(uri==null){return;}SwanLog.info(TAG,"Image Uri:"+uri);AbstractDraweeControllerBuilder builder=((f_2)g.h.h.c.a.d_2.e().a(view.getController())).a(true);if(controllerListener!=null){builder.setControllerListener(controllerListener);}HashMap hashMap=new HashMap();String userAgent=LiteRuntime.getInstance().getUserAgent();if(!TextUtils.isEmpty(userAgent)){hashMap.put("User-Agent",userAgent);}String referer=ReferrerUtils.getReferer();if(!TextUtils.isEmpty(referer)&&ReferrerUtils.needsReferer(uri.toString())){hashMap.put("Referer",referer);}builder.b(SwanServiceLocator.getRequestService().addHeaders(ImageRequestBuilder.newBuilderWithSource(uri),hashMap).a());g.h.h.e.a controller=builder.build();RoundingParams roundingParams=new RoundingParams();roundingParams.b((float)model.cornerRadius);g.h.h.h.a hierarchy=new g.h.h.h.b_2(view.getResources()).a();hierarchy.a(roundingParams);hierarchy.a(s.c_2.a);view.setHierarchy(hierarchy);view.setController(controller);}public static Uri resolveUri(@NonNull String path){String id;String version;PathType pathType=FileUtils.getPathType(path);SwanApp app=SwanApp.get();if(app!=null){id=app.id;version=app.getVersion();}else{id=null;version=null;}if(TextUtils.isEmpty(id)||TextUtils.isEmpty(version)){return null;}Uri uri=null;switch(pathType){case BD_FILE:String filePath=FileUtils.resolveBdFilePath(path,id);if(!TextUtils.isEmpty(filePath)){uri=Uri.fromFile(new File(filePath));}return uri;case RELATIVE:File file=new File(path);if(file.exists()){return Uri.fromFile(file);}String relativePath=FileUtils.resolveRelativePath(path,app,version);if(!TextUtils.isEmpty(relativePath)){uri=Uri.fromFile(new File(relativePath));}return uri;case NETWORK:return Uri.parse(path);default:return null;}}}
