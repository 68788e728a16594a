/*
 * Drives a Fresco image view from a component model. diff marks flag 9 when the old and new source
 * text differs, and update rebinds the view only when that flag is set. The untyped diff and
 * update overrides cast their arguments to the generic model and view types and forward to the
 * typed versions, so a mismatched view or model fails with a ClassCastException. Binding turns the
 * source string into a Uri and adds a User-Agent header and, when allowed, a Referer header to the
 * image request. It then installs a new hierarchy with the model's corner radius and FIT_XY
 * scaling.
 */
package component.drawee;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.swan.apps.storage.PathType;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import app.host.mini.apps.component.common.AbstractComponent;
import app.host.mini.apps.component.common.ComponentModel;
import app.host.mini.apps.component.diff.ComponentResult;
import app.host.mini.apps.component.view.base.BaseComponent;
import app.host.mini.apps.component.view.base.BaseModel;
import app.file.FileUtils;
import app.runtime.SwanApp;
import app.log.SwanLog;
import app.runtime.retry.LiteRuntime;
import app.game.factory.SwanServiceLocator;
import app.platform.mini.apps.api.module.network.RequestHeaders;

import java.io.File;
import java.util.HashMap;

/**
 * loadImage returns without loading when the model has no layout, the source is empty, or
 * resolveUri gives null. It passes the view's current controller as the old one, and the listener
 * is optional. resolveUri returns null unless a current app has a non-empty id and version. A
 * bd-file path maps through the app id to a local file, and an empty result gives null. A relative
 * path is used directly if that file exists, and otherwise it is resolved against the app and
 * version. A network path is parsed unchanged, and any other type gives null. For example, with no
 * current app even an http source gives null and nothing loads.
 */
public abstract class SimpleDraweeComponent<V extends SimpleDraweeView,M extends SimpleDraweeModel>extends BaseComponent{public static final String TAG="Component-SimpleDrawee";public SimpleDraweeComponent(@Nullable Context context,@NonNull M model){super(context,model);}@Override @NonNull public ComponentResult diff(@NonNull BaseModel oldModel,@NonNull BaseModel newModel){return diff((M)oldModel,(M)newModel);}@Override @NonNull public ComponentResult diff(@NonNull ComponentModel oldModel,@NonNull ComponentModel newModel){return diff((M)oldModel,(M)newModel);}@Override public void update(@NonNull View view,@NonNull BaseModel model,@NonNull ComponentResult componentResult){update((V)view,(M)model,componentResult);}@Override public void update(@NonNull View view,@NonNull ComponentModel model,@NonNull ComponentResult componentResult){update((V)view,(M)model,componentResult);}@NonNull public ComponentResult diff(@NonNull M oldModel,@NonNull M newModel){ComponentResult diff=super.diff(oldModel,newModel);/* flag 9: the image source changed */if(!TextUtils.equals(oldModel.source,newModel.source)){diff.setFlag(9);}return diff;}public void update(@NonNull V view,@NonNull M model,@NonNull ComponentResult componentResult){super.update(view,model,componentResult);if(componentResult.hasFlag(9)){bindModel(view,model);}}public void bindModel(@NonNull V view,@NonNull M model){loadImage(view,model,(BaseControllerListener<ImageInfo>)null);}public final void loadImage(@NonNull V view,@NonNull M model,@Nullable BaseControllerListener<ImageInfo> controllerListener){if(model.layout==null){return;}boolean debug=AbstractComponent.DEBUG;String source=model.source;if(TextUtils.isEmpty(source)){return;}Uri uri=resolveUri(source);if(uri==null){return;}SwanLog.info(TAG,"Image Uri:"+uri);AbstractDraweeControllerBuilder builder=((PipelineDraweeControllerBuilder)Fresco.newDraweeControllerBuilder().setOldController(view.getController())).setAutoPlayAnimations(true);if(controllerListener!=null){builder.setControllerListener(controllerListener);}HashMap hashMap=new HashMap();String userAgent=LiteRuntime.getInstance().getUserAgent();if(!TextUtils.isEmpty(userAgent)){hashMap.put("User-Agent",userAgent);}String referer=RequestHeaders.getReferer();if(!TextUtils.isEmpty(referer)&&RequestHeaders.needsReferer(uri.toString())){hashMap.put("Referer",referer);}builder.setImageRequest(SwanServiceLocator.getImageRequestConfig().applyHeaders(ImageRequestBuilder.newBuilderWithSource(uri),hashMap).build());DraweeController controller=builder.build();RoundingParams roundingParams=new RoundingParams();roundingParams.setCornersRadius((float)model.cornerRadius);GenericDraweeHierarchy hierarchy=new GenericDraweeHierarchyBuilder(view.getResources()).build();hierarchy.setRoundingParams(roundingParams);hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);view.setHierarchy(hierarchy);view.setController(controller);}public static Uri resolveUri(@NonNull String path){String id;String version;PathType pathType=FileUtils.getPathType(path);SwanApp app=SwanApp.get();if(app!=null){id=app.id;version=app.getVersion();}else{id=null;version=null;}if(TextUtils.isEmpty(id)||TextUtils.isEmpty(version)){return null;}Uri uri=null;switch(pathType){case BD_FILE:String filePath=FileUtils.resolveBdFilePath(path,id);if(!TextUtils.isEmpty(filePath)){uri=Uri.fromFile(new File(filePath));}return uri;case RELATIVE:File file=new File(path);if(file.exists()){return Uri.fromFile(file);}String relativePath=FileUtils.resolveRelativePath(path,app,version);if(!TextUtils.isEmpty(relativePath)){uri=Uri.fromFile(new File(relativePath));}return uri;case NETWORK:return Uri.parse(path);default:return null;}}}
