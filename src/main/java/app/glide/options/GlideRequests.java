/*
 * Narrows the return types of the inherited request factories so that callers get
 * InterceptableRequestBuilder and GlideRequests without casting. Each factory calls the superclass
 * and casts its result, and the cast holds only if the superclass hands back builders made by
 * a(Class), the one method here that creates an InterceptableRequestBuilder itself. The two option
 * setters make their superclass call under this instance's lock. c(g_2) passes the superclass
 * either a RequestOptions or foreign options applied onto a fresh RequestOptions.
 */
package app.glide.options;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import g.d.a.c_2;
import g.d.a.j_2;
import g.d.a.p.h_2;
import g.d.a.p.m_2;
import g.d.a.s.f_2;
import g.d.a.s.g_2;

import java.io.File;
import java.net.URL;

public class GlideRequests extends j_2 {

  public GlideRequests(@NonNull final c_2 imageLoader, @NonNull final h_2 treeNode, @NonNull final m_2 requestObserver, @NonNull final Context context) {
    super(imageLoader, treeNode, requestObserver, context);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> c() {
    // Throws ClassCastException if the superclass returns a builder that was not created by
    // a(Class) below; every other factory here has the same dependency.
    return (InterceptableRequestBuilder<Drawable>) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<File> d() {
    return (InterceptableRequestBuilder<File>) super.d();
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<g.d.a.o.m.h.c_2> e() {
    return (InterceptableRequestBuilder<g.d.a.o.m.h.c_2>) super.e();
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<File> f() {
    return (InterceptableRequestBuilder<File>) super.f();
  }

  @Override
  @NonNull
  public GlideRequests b(@NonNull final g_2 options) {
    // Holding this instance's monitor keeps the update from interleaving with a(g_2) or any other
    // code synchronized on this object; the cast requires the superclass to return a
    // GlideRequests, normally this one.
    synchronized (this) {
      return (GlideRequests) super.b(options);
    }
  }

  @Override
  public void c(@NonNull final g_2 options) {
    // Options of another type are wrapped into this module's own options first.
    if (options instanceof RequestOptions) {
      super.c(options);
    } else {
      // The foreign options are applied with a() onto a new RequestOptions, and that result is
      // what goes to the superclass.
      super.c(new RequestOptions().a(options));
    }
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> load(@Nullable final String string) {
    return (InterceptableRequestBuilder<Drawable>) super.load(string);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<File> b(@Nullable final Object model) {
    // Both b(Object) and a(Object) take an Object model, but this overload yields a File-typed
    // builder and a(Object) yields a Drawable-typed one.
    return (InterceptableRequestBuilder<File>) super.b(model);
  }

  @Override
  @CheckResult
  @NonNull
  public <ResourceType> InterceptableRequestBuilder<ResourceType> a(@NonNull final Class<ResourceType> resourceClass) {
    // Each call builds a new builder from the inherited fields a and b, this instance and the
    // requested resource class; it is the only factory here that does not delegate to the
    // superclass.
    return new InterceptableRequestBuilder<>(a, this, resourceClass, b);
  }

  @Override
  @NonNull
  public GlideRequests a(@NonNull final g_2 options) {
    synchronized (this) {
      return (GlideRequests) super.a(options);
    }
  }

  @Override
  @NonNull
  public GlideRequests a(final f_2<Object> requestListener) {
    // Unlike the two option setters, adding a listener is not wrapped in a synchronized block.
    return (GlideRequests) super.a(requestListener);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Bitmap> a() {
    return (InterceptableRequestBuilder<Bitmap>) super.a();
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> a(@Nullable final Bitmap bitmap) {
    return (InterceptableRequestBuilder<Drawable>) super.a(bitmap);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> a(@Nullable final Drawable drawable) {
    return (InterceptableRequestBuilder<Drawable>) super.a(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> a(@Nullable final Uri uri) {
    return (InterceptableRequestBuilder<Drawable>) super.a(uri);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> a(@Nullable final File file) {
    return (InterceptableRequestBuilder<Drawable>) super.a(file);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> a(@DrawableRes @Nullable @RawRes final Integer integer) {
    // The Integer is annotated as either a drawable or a raw resource id.
    return (InterceptableRequestBuilder<Drawable>) super.a(integer);
  }

  @Override
  @Deprecated
  @CheckResult
  public InterceptableRequestBuilder<Drawable> a(@Nullable final URL url) {
    return (InterceptableRequestBuilder<Drawable>) super.a(url);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> a(@Nullable final byte[] model) {
    return (InterceptableRequestBuilder<Drawable>) super.a(model);
  }

  @Override
  @CheckResult
  @NonNull
  public InterceptableRequestBuilder<Drawable> a(@Nullable final Object model) {
    return (InterceptableRequestBuilder<Drawable>) super.a(model);
  }

}
