/*
 * Wraps OpenGL ES object handling for rendering code. It reads shader text from raw resources,
 * compiles and links programs, creates and deletes textures, framebuffers, renderbuffers and
 * buffers, and builds direct float buffers for vertex data. Every public method first offers its
 * call to the static interceptor $ic; when that returns a non-null result, the method returns that
 * result (or returns early if void) instead of running its GL body. The GL bodies call GLES
 * directly, so they need a thread with a current GL context, and several leave objects bound.
 * Helpers chain into one another: createProgramFromResources feeds linkProgram, which uses
 * compileShader, and most texture creators funnel into createTextureObjects.
 */
package g.c.s.b.j;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GlUtils {
  public static final String TAG = "a";
  /**
   * Returned by linkProgram when compiling or linking fails. It differs from the 0 that
   * compileShader returns for a failed compile.
   */
  public static final int INVALID_ID = -1;
  /**
   * Size of a Java float in bytes, used by createFloatBuffer to size its direct buffer; for
   * example, 12 floats need 48 bytes.
   */
  public static final int BYTES_PER_FLOAT = 4;
  /**
   * Interceptor consulted at the start of every method; while it is null each method runs its own
   * body. It is assigned only in the static initializer, from the clinit result.
   */
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  // Titan hotfix hook for class initialization
  static {
    // When the global storage is null, $ic stays null and no method is intercepted.
    ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
    if (clinitInterceptable != null) {
      InterceptResult result = clinitInterceptable.invokeClinit(-121529464, "Lg/c/s/b/j/a;");
      if (result != null) {
        Interceptable interceptor = result.interceptor;
        if (interceptor != null) {
          $ic = interceptor;
        }
        // Bit 1 of the result flags requests a post-initialization callback once the interceptor
        // has been recorded.
        if ((result.flags & 1) != 0) {
          clinitInterceptable.invokePostClinit(-121529464, "Lg/c/s/b/j/a;");
        }
      }
    }
  }

  /**
   * Sets no fields itself; when $ic is present and bit 1 of the init context flag comes back set,
   * the interceptor runs the construction body with this object as receiver and the constructor
   * returns.
   */
  public GlUtils() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext context = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, context);
      int flag = context.flag;
      if ((flag & 1) != 0) {
        context.thisArg = this;
        interceptable.invokeInitBody(65537, context);
        return;
      }
    }
  }

  /**
   * Returns the whole raw resource as text, with every line followed by '\n'. Lines "a" and "b"
   * become "a\nb\n", an empty resource becomes "", and carriage returns at line ends are dropped
   * by readLine. Decoding uses the default charset of InputStreamReader, and null is returned if
   * reading or closing fails.
   */
  public static String readRawResource(Context obj, int res) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLI(65546, null, obj, res);
      if (result != null) {
        return (String) result.objValue;
      }
    }

    InputStream inStream = obj.getResources().openRawResource(res);
    InputStreamReader inRead = new InputStreamReader(inStream);
    BufferedReader reader = new BufferedReader(inRead);
    StringBuilder text = new StringBuilder();

    try {
      String line;
      while ((line = reader.readLine()) != null) {
        text.append(line);
        text.append('\n');
      }
    } catch (IOException e) {
      return null;
    }

    // Closes the buffered reader, then the stream reader, then the raw stream; a failure here
    // discards the text already read and yields null.
    try {
      reader.close();
      inRead.close();
      inStream.close();
    } catch (IOException e) {
      return null;
    }
    return text.toString();
  }

  /**
   * glGetError also resets the flag it reports, so each call consumes at most one pending error
   * code.
   */
  public static void checkGlError(String op) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeL(65552, null, op) != null) {
      return;
    }
    int error = GLES20.glGetError();
    if (error != 0) {
      String msg = op + ": glError 0x" + Integer.toHexString(error);
    }
  }

  /**
   * Creates a texture on the given target with linear filtering and edge clamping but no image, by
   * passing a null bitmap to createTextureFromBitmapWithParams.
   */
  public static int createEmptyTexture(int type) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(65560, null, type);
      if (result != null) {
        return result.intValue;
      }
    }
    return createTextureFromBitmapWithParams(type, null, GLES20.GL_LINEAR, GLES20.GL_LINEAR,
        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
  }

  /**
   * Allocates an RGBA texture of width×height with undefined contents, because
   * loadTextureFromBuffer receives a null buffer.
   */
  public static int createEmptyTextureSized(int width, int height) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeII(65539, null, width, height);
      if (result != null) {
        return result.intValue;
      }
    }
    return loadTextureFromBuffer(null, width, height, GLES20.GL_RGBA);
  }

  /**
   * Generates one 2D texture, sets only linear min and mag filters, and uploads data as level 0
   * using format for both internal and pixel format with one unsigned byte per channel. Wrap modes
   * stay at the GL default of GL_REPEAT, and the texture remains bound to GL_TEXTURE_2D on return.
   * For GL_RGBA, data needs at least width*height*4 bytes; for example, 64x32 needs 8192.
   */
  public static int loadTextureFromBuffer(ByteBuffer data, int width, int height, int format) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLIII(65544, null, data, width, height, format);
      if (result != null) {
        return result.intValue;
      }
    }
    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    int texture = textures[0];
    checkGlError("glGenTextures");
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
    GLES20.glTexParameteri(
        GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
    checkGlError("loadImageTexture");
    // A null data buffer only reserves storage without filling it.
    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, format, width, height, 0, format, GLES20.GL_UNSIGNED_BYTE, data);
    checkGlError("loadImageTexture");

    return texture;
  }

  /**
   * Same as createTextureFromBitmapWithParams, with linear filters and clamp-to-edge on both axes.
   */
  public static int createTextureFromBitmap(int target, Bitmap bitmap) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeIL(65540, null, target, bitmap);
      if (result != null) {
        return result.intValue;
      }
    }
    return createTextureFromBitmapWithParams(
        target, bitmap, GLES20.GL_LINEAR, GLES20.GL_LINEAR,
            GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
  }

  public static int createTextureFromBitmapWithParams(
      int target, Bitmap bitmap, int minFilter, int magFilter, int wrapS, int wrapT) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result =
          interceptable.invokeCommon(
              65541, null, new Object[] {target, bitmap, minFilter, magFilter, wrapS, wrapT});
      if (result != null) {
        return result.intValue;
      }
    }

    // createTextureObjects leaves the new texture bound to target, which the upload below relies
    // on.
    int[] textures = createTextureObjects(target, 1, minFilter, magFilter, wrapS, wrapT);
    int texture = textures[0];
    if (bitmap != null) {
      // Uploads the bitmap as mip level 0 of the texture bound to GL_TEXTURE_2D, which is the new
      // one when target is GL_TEXTURE_2D. Format and type are taken from the bitmap itself.
      GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    }
    checkGlError("glTexParameter");
    return texture;
  }

  /**
   * Creates count textures on target, generating one id per iteration and applying the same filter
   * and wrap settings to each while it is bound; the last one stays bound on return. A count of 0
   * returns an empty array with no GL calls, and a negative count throws
   * NegativeArraySizeException. Filter values pass through glTexParameterf, so the enum ints are
   * converted to floats.
   */
  public static int[] createTextureObjects(
      int target, int count, int minFilter, int magFilter, int wrapS, int wrapT) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result =
          interceptable.invokeCommon(
              65559, null, new Object[] {target, count, minFilter, magFilter, wrapS, wrapT});
      if (result != null) {
        return (int[]) result.objValue;
      }
    }
    int[] textures = new int[count];
    for (int i = 0; i < count; ++i) {
      GLES20.glGenTextures(1, textures, i);
      checkGlError("glGenTextures");
      // Only for an external OES target, the binding is first reset to 0 before the new id is
      // bound.
      if (target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
        GLES20.glBindTexture(target, 0);
      }
      GLES20.glBindTexture(target, textures[i]);
      checkGlError("glBindTexture " + textures[i]);
      GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MIN_FILTER, minFilter);
      GLES20.glTexParameterf(target, GLES20.GL_TEXTURE_MAG_FILTER, magFilter);
      GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, wrapS);
      GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, wrapT);
    }
    return textures;
  }

  /**
   * Single-framebuffer form of createFramebuffers; the new framebuffer is left bound to
   * GL_FRAMEBUFFER.
   */
  public static int createFramebuffer() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(65538, null);
      if (result != null) {
        return result.intValue;
      }
    }
    return createFramebuffers(1)[0];
  }

  /**
   * Generates count framebuffers one at a time and binds each in turn, so the last one stays bound
   * to GL_FRAMEBUFFER on return. None has any attachment yet.
   */
  public static int[] createFramebuffers(int count) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(65556, null, count);
      if (result != null) {
        return (int[]) result.objValue;
      }
    }
    int[] frameBuffers = new int[count];
    for (int i = 0; i < count; ++i) {
      GLES20.glGenFramebuffers(1, frameBuffers, i);
      checkGlError("glGenFramebuffers");
      GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
      checkGlError("glBindFramebuffer " + frameBuffers[i]);
    }
    return frameBuffers;
  }

  /**
   * Creates count 2D textures with linear filtering, clamp-to-edge wrapping and no image storage.
   */
  public static int[] createTextures(int count) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeI(65567, null, count);
      if (result != null) {
        return (int[]) result.objValue;
      }
    }
    return createTextureObjects(GLES20.GL_TEXTURE_2D, count, GLES20.GL_LINEAR, GLES20.GL_LINEAR,
        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
  }

  /**
   * Uses the ES 3.0 bindings. Each of the count buffers is bound to type and given size bytes of
   * storage with null data, so its contents start undefined, and usage is the GL usage hint. The
   * last buffer stays bound to type.
   */
  public static int[] createBuffers(int count, int type, int size, int usage) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeIIII(65558, null, count, type, size, usage);
      if (result != null) {
        return (int[]) result.objValue;
      }
    }
    int[] buffers = new int[count];
    for (int i = 0; i < count; ++i) {
      GLES30.glGenBuffers(1, buffers, i);
      checkGlError("glGenBuffers");
      GLES30.glBindBuffer(type, buffers[i]);
      checkGlError("glBindFramebuffer " + buffers[i]);
      GLES30.glBufferData(type, size, null, usage);
    }
    return buffers;
  }

  /**
   * A null array is ignored; GL itself skips ids of 0 and names that were never generated.
   */
  public static void deleteFramebuffers(int[] frameBuffers) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeL(65553, null, frameBuffers) != null) {
      return;
    }
    if (frameBuffers != null) {
      GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
    }
  }

  /**
   * Deletes every id in the array in one call; null is ignored.
   */
  public static void deleteTextures(int[] textures) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeL(65566, null, textures) != null) {
      return;
    }
    if (textures != null) {
      GLES20.glDeleteTextures(textures.length, textures, 0);
    }
  }

  /**
   * Same pattern for renderbuffers: one delete call for the whole array, and nothing for null.
   */
  public static void deleteRenderbuffers(int[] renderbuffers) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeL(65565, null, renderbuffers) != null) {
      return;
    }
    if (renderbuffers != null) {
      GLES20.glDeleteRenderbuffers(renderbuffers.length, renderbuffers, 0);
    }
  }

  /**
   * Textures are deleted before framebuffers, and each array is skipped on its own if null.
   */
  public static void deleteFramebuffersAndTextures(int[] frameBuffers, int[] textures) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLL(65554, null, frameBuffers, textures) != null) {
      return;
    }
    if (textures != null) {
      GLES20.glDeleteTextures(textures.length, textures, 0);
    }
    if (frameBuffers != null) {
      GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
    }
  }

  /**
   * Deletes textures, then framebuffers, then renderbuffers, skipping any null array. The arrays
   * are not modified, so the deleted ids still sit in them afterwards.
   */
  public static void deleteFramebuffersTexturesAndRenderbuffers(
      int[] frameBuffers, int[] textures, int[] renderbuffers) {
    Interceptable interceptable = $ic;
    if (interceptable != null
        && interceptable.invokeLLL(65555, null, frameBuffers, textures, renderbuffers) != null) {
      return;
    }
    if (textures != null) {
      GLES20.glDeleteTextures(textures.length, textures, 0);
    }
    if (frameBuffers != null) {
      GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
    }
    if (renderbuffers != null) {
      GLES20.glDeleteRenderbuffers(renderbuffers.length, renderbuffers, 0);
    }
  }

  /**
   * Fills the caller's frameBuffers and textures arrays in place with pairs: textures[i] becomes
   * the width×height RGBA color attachment 0 of frameBuffers[i]. Arrays of length 2 yield two such
   * pairs. If either array is null or the lengths differ, nothing is created and no error is
   * reported.
   */
  public static void createFramebuffersWithTextures(
      int width, int height, int[] frameBuffers, int[] textures) {
    Interceptable interceptable = $ic;
    if (interceptable != null
        && interceptable.invokeCommon(65549, null, new Object[] {width, height, frameBuffers, textures}) != null) {
      return;
    }
    if (frameBuffers != null && textures != null && frameBuffers.length == textures.length) {
      int i;
      for (i = 0; i < frameBuffers.length; ++i) {
        GLES20.glGenFramebuffers(1, frameBuffers, i);
        GLES20.glGenTextures(1, textures, i);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
        // Storage is reserved with null data; the clear below then gives it a defined transparent
        // black content.
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_RGBA,
            width,
            height,
            0,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            null);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            textures[i],
            0);
        // The viewport is left at width×height on return, while the texture and framebuffer
        // bindings are reset to 0 at the end of each iteration.
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0, 0, 0, 0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
      }
    }
  }

  /**
   * Like createFramebuffersWithTextures, but also fills depths with one DEPTH_COMPONENT16
   * renderbuffer per framebuffer. All three arrays must be non-null and equal in length, otherwise
   * nothing is created.
   */
  public static void createFramebuffersWithTextureAndDepth(
      int width, int height, int[] frameBuffers, int[] textures, int[] depths) {
    Interceptable interceptable = $ic;
    if (interceptable != null
        && interceptable.invokeCommon(
                65550, null, new Object[] {width, height, frameBuffers, textures, depths})
            != null) {
      return;
    }
    if (frameBuffers != null
        && textures != null
        && depths != null
        && frameBuffers.length == textures.length
        && frameBuffers.length == depths.length) {
      int i = 0;

      while (i < frameBuffers.length) {
        GLES20.glGenFramebuffers(1, frameBuffers, i);
        GLES20.glGenTextures(1, textures, i);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_RGBA,
            width,
            height,
            0,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            null);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(
            GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // The depth store gets the same width×height as the color texture, since ES 2.0 needs all
        // attachments of a framebuffer to share one size to be complete.
        GLES20.glGenRenderbuffers(1, depths, i);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, depths[i]);
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
        GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D,
                textures[i],
                0);
        GLES20.glFramebufferRenderbuffer(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_DEPTH_ATTACHMENT,
                GLES20.GL_RENDERBUFFER,
                depths[i]);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0, 0, 0, 0);
        // Depth is cleared to the current clear depth value, which this method does not set.
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        ++i;
      }
    }
  }

  /**
   * Attaches an existing texture as color attachment 0 and an existing renderbuffer as depth to
   * frameBuffer, clears both, and rebinds framebuffer 0. The texture binding and the width×height
   * viewport stay in effect afterwards. Both objects need storage already, for example from
   * createEmptyTextureSized and createRenderbuffer.
   */
  public static void setupFramebufferAttachments(
      int frameBuffer, int texture, int depthBuffer, int width, int height) {
    Interceptable interceptable = $ic;
    if (interceptable != null
        && interceptable.invokeCommon(
                65548, null, new Object[] {frameBuffer, texture, depthBuffer, width, height})
            != null) {
      return;
    }
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
    GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
    GLES20.glFramebufferRenderbuffer(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_DEPTH_ATTACHMENT,
            GLES20.GL_RENDERBUFFER,
            depthBuffer);
    GLES20.glViewport(0, 0, width, height);
    GLES20.glClearColor(0, 0, 0, 0);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
  }

  /**
   * Generates all count ids in one call, then gives each a width×height DEPTH_COMPONENT16 store
   * and unbinds it, so no renderbuffer is bound on return. At 16 bits per sample, a 640x480 store
   * holds 614400 bytes of depth.
   */
  public static int[] createRenderbuffers(int count, int width, int height) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeIII(65557, null, count, width, height);
      if (result != null) {
        return (int[]) result.objValue;
      }
    }
    int[] renderbuffers = new int[count];
    GLES20.glGenRenderbuffers(count, renderbuffers, 0);
    for (int i = 0; i < count; ++i) {
      GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbuffers[i]);
      GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height);
      GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
    }
    return renderbuffers;
  }

  /**
   * Single-renderbuffer form of createRenderbuffers.
   */
  public static int createRenderbuffer(int width, int height) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeII(65561, null, width, height);
      if (result != null) {
        return result.intValue;
      }
    }
    return createRenderbuffers(1, width, height)[0];
  }

  /**
   * Copies coords into a direct buffer in native byte order, which GL vertex attribute calls need
   * in order to read the floats correctly. For example, 6 floats use a 24-byte backing buffer. A
   * null array throws NullPointerException.
   */
  public static FloatBuffer createFloatBuffer(float[] coords) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65547, null, coords);
      if (result != null) {
        return (FloatBuffer) result.objValue;
      }
    }

    ByteBuffer byteBuffer = ByteBuffer.allocateDirect(coords.length * BYTES_PER_FLOAT);
    byteBuffer.order(ByteOrder.nativeOrder());
    FloatBuffer fb = byteBuffer.asFloatBuffer();
    fb.put(coords);
    // Rewinds so the first read or GL upload starts at element 0 instead of after the copied data.
    fb.position(0);
    return fb;
  }

  /**
   * glGetAttribLocation and glGetUniformLocation return -1 for a name the linked program lacks, so
   * any negative location throws here; label only feeds the message.
   */
  public static void checkLocation(int location, String label) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeIL(65551, null, location, label) != null) {
      return;
    }
    if (location < 0) {
      throw new RuntimeException("Unable to locate '" + label + "' in program");
    }
  }

  /**
   * Creates an empty texture on the external OES target or on GL_TEXTURE_2D, with linear filters
   * and clamp-to-edge.
   */
  public static int createTextureForTarget(boolean isExternal) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeZ(65545, null, isExternal);
      if (result != null) {
        return result.intValue;
      }
    }
    int target = isExternal ? GLES11Ext.GL_TEXTURE_EXTERNAL_OES : GLES20.GL_TEXTURE_2D;
    return createTextureFromBitmapWithParams(target, null, GLES20.GL_LINEAR, GLES20.GL_LINEAR,
        GLES20.GL_CLAMP_TO_EDGE, GLES20.GL_CLAMP_TO_EDGE);
  }

  /**
   * Draws text into a fixed 256x256 ARGB bitmap and uploads it as a new 2D texture, so any part of
   * the text beyond the bitmap edges is cut off.
   */
  public static int createTextTexture(String text) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(65563, null, text);
      if (result != null) {
        return result.intValue;
      }
    }

    Bitmap bmp = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bmp);
    // The background stays fully transparent because the fill color has alpha 0, so only the
    // glyphs carry color.
    canvas.drawARGB(0, 0, 255, 0);

    Paint paint = new Paint();
    paint.setTextSize(32);
    paint.setAntiAlias(true);
    paint.setARGB(0xff, 0xff, 0xff, 0xff);
    // Text is drawn in opaque white at size 32, starting 16 pixels from the left with its baseline
    // at y 112, near the middle of the 256-pixel height.
    canvas.drawText(text, 16, 112, paint);

    int[] textures = new int[1];
    GLES20.glGenTextures(1, textures, 0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
    // Minification uses nearest sampling and magnification uses linear, with repeat wrapping on
    // both axes.
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_MIN_FILTER,
        GLES20.GL_NEAREST);
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_MAG_FILTER,
        GLES20.GL_LINEAR);
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_WRAP_S,
        GLES20.GL_REPEAT);
    GLES20.glTexParameterf(
        GLES20.GL_TEXTURE_2D,
        GLES20.GL_TEXTURE_WRAP_T,
        GLES20.GL_REPEAT);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
    // texImage2D has already copied the pixels into GL, so the bitmap can be recycled right away.
    bmp.recycle();

    return textures[0];
  }

  /**
   * Reads both shader sources from raw resources and links them, returning INVALID_ID when
   * compiling or linking fails.
   */
  public static int createProgramFromResources(Context context, int vertexId, int fragmentId) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLII(65542, null, context, vertexId, fragmentId);
      if (result != null) {
        return result.intValue;
      }
    }
    String vertexRaw = readRawResource(context, vertexId);
    String fragmentRaw = readRawResource(context, fragmentId);
    return linkProgram(vertexRaw, fragmentRaw);
  }

  /**
   * Returns a linked program id, or INVALID_ID (-1) on any failure. If the fragment shader fails
   * to compile, the already compiled vertex shader is deleted first.
   */
  public static int linkProgram(String vertexSource, String fragmentSource) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeLL(65543, null, vertexSource, fragmentSource);
      if (result != null) {
        return result.intValue;
      }
    }

    int vs = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
    if (vs == 0) {
      return INVALID_ID;
    }
    int fs = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
    if (fs == 0) {
      GLES20.glDeleteShader(vs);
      return INVALID_ID;
    }
    // On success the shaders stay attached to the program, and their ids are not returned to the
    // caller.
    int program = GLES20.glCreateProgram();
    checkGlError("glCreateProgram");
    GLES20.glAttachShader(program, vs);
    checkGlError("glAttachShader");
    GLES20.glAttachShader(program, fs);
    checkGlError("glAttachShader");
    GLES20.glLinkProgram(program);
    int[] linkStatus = new int[1];
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
    // On link failure the program object is deleted and INVALID_ID is returned.
    if (linkStatus[0] != GLES20.GL_TRUE) {
      String info = GLES20.glGetProgramInfoLog(program);
      GLES20.glDeleteProgram(program);
      program = INVALID_ID;
    }
    return program;
  }

  /**
   * Returns the shader id, or 0 if compilation failed, in which case the shader object has been
   * deleted. The info log is read before deletion because it belongs to the shader object.
   */
  public static int compileShader(int type, String shaderCode) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeIL(65562, null, type, shaderCode);
      if (result != null) {
        return result.intValue;
      }
    }

    int shader = GLES20.glCreateShader(type);
    checkGlError("glCreateShader type=" + type);
    GLES20.glShaderSource(shader, shaderCode);
    GLES20.glCompileShader(shader);
    int[] compiled = new int[1];
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
    if (compiled[0] == 0) {
      String message = "Could not compile shader " + type + ":";
      String error = " " + GLES20.glGetShaderInfoLog(shader);
      GLES20.glDeleteShader(shader);
      shader = 0;
    }
    return shader;
  }

  /**
   * Queries the vendor, renderer and version strings of the current GL context.
   */
  public static void logGlInfo() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(65564, null) != null) {
      return;
    }

    String vendor = "vendor  : " + GLES20.glGetString(GLES20.GL_VENDOR);
    String renderer = "renderer: " + GLES20.glGetString(GLES20.GL_RENDERER);
    String version = "version : " + GLES20.glGetString(GLES20.GL_VERSION);
  }
}
