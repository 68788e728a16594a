/*
 * Answers questions about the device CPU from /proc/cpuinfo, the os.arch system property and
 * android.os.Build. Each query opens and reads its own source and keeps no state between calls.
 * I/O failures come back as null, false or an empty string. getCpuArch builds on readCpuInfo, so
 * it sees only the first 1024 bytes of cpuinfo, while the line-based readers scan the whole file.
 * The static initializer sets TAG and may install the $ic interceptor, which each method consults
 * first; a non-null interceptor result replaces the method's own.
 */
package app.cache;

import android.os.Build;
import android.text.TextUtils;

import com.baidu.browser.core.util.BdLog;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class CpuUtils {
    public static Interceptable $ic;
    public static final String AARCH64_ABI = "aarch64";
    public static final String AARCH64_MARK = "AArch64";
    public static final String ARM = "arm";
    public static final String ARMV5_ABI = "armv5";
    public static final String ARMV5_MARK = "ARMv5";
    public static final String ARMV6_ABI = "armv6";
    public static final String ARMV6_MARK = "ARMv6";
    public static final String ARMV7_ABI = "armv7";
    /**
     * Lowest ARM version that isArmV7OrAbove accepts.
     */
    public static final int ARMV7_VERSION = 7;
    public static final String ARMV7_MARK = "ARMv7";
    public static final String ARMV_PREFIX = "armv";
    /**
     * Matches the size of the buffer readCpuInfo reads into.
     */
    public static final int BUFFER_SIZE = 1024;
    public static final String CPU_INFO_PATH = "/proc/cpuinfo";
    public static final String HARDWARE_KEY = "Hardware";
    public static final String INTEL_MARK = "Intel";
    public static final String MARVELL = "marvell";
    public static final String NEON_FEATURE = "neon";
    public static final String NEON_SUFFIX = "_neon";
    public static final String NONE_SUFFIX = "_none";
    public static final String OS_ARCH_KEY = "os.arch";
    public static final String READ_MODE = "r";
    public static final String TAG;
    public static final String UNKNOWN = "unknown";
    public static final String VFPV3_FLAG = "vfpv3";
    public static final String VFPV3_SUFFIX = "_vfpv3";
    /**
     * The leading space limits the match to a feature word that begins with vfp. getCpuArch tests
     * vfpv3 before it, so "vfpv3" wins when both are present.
     */
    public static final String VFP_FEATURE = " vfp";
    public static final String VFP_SUFFIX = "_vfp";
    public static final String X86_ABI = "x86";
    public transient FieldHolder $fh;

    /** Returns the first bytes of /proc/cpuinfo, or "Intel" on x86 devices. */
    public static String readCpuInfo() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65541, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // On an x86 primary ABI the file is not read at all. getCpuArch then maps the returned
        // "Intel" to x86.
        if (Build.CPU_ABI.equalsIgnoreCase("x86")) {
            return INTEL_MARK;
        }
        String substring = "";
        try {
            // Only the first 1024 bytes are read, in a single call. A read of zero or fewer bytes,
            // as at end of file, gives an empty string.
            byte[] bArr = new byte[1024];
            RandomAccessFile randomAccessFile = new RandomAccessFile(CPU_INFO_PATH, "r");
            if (randomAccessFile.read(bArr) <= 0) {
                randomAccessFile.close();
                return "";
            }
            // The buffer starts zero-filled, so a short read leaves NUL characters after the text.
            // Cutting at the first NUL drops them, while a full 1024-byte read with no NUL keeps
            // everything.
            String str = new String(bArr);
            int indexOf = str.indexOf(0);
            if (indexOf != -1) {
                substring = str.substring(0, indexOf);
            } else {
                substring = str;
            }
            randomAccessFile.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return substring;
    }

    /**
     * On API 21 and above this is the platform list. Otherwise it is the primary and secondary
     * ABI, collapsed to one entry when the two are equal.
     */
    public static String[] getSupportedAbis() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65538, null);
            if (invokeV != null) {
                return (String[]) invokeV.objValue;
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS;
        }
        if (Build.CPU_ABI.equals(Build.CPU_ABI2)) {
            return new String[]{Build.CPU_ABI};
        }
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    static {
        TAG = "b";
        // When the class-initialization store returns an interceptor, it becomes $ic. Flag bit 1
        // asks for the post-initialization callback.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult invokeClinit = interceptable.invokeClinit(-1331498967, "Lg/c/f/a/v/b;");
            if (invokeClinit != null) {
                Interceptable interceptor = invokeClinit.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1331498967, "Lg/c/f/a/v/b;");
                }
            }
        }
    }

    /**
     * There are no fields to set; the body only offers construction to the interceptor.
     */
    public CpuUtils() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
    }

    /**
     * Returns the trimmed text after the first "Hardware" line that splits into more than one
     * piece. It returns null at end of file or on an I/O error, and try-with-resources closes the
     * reader on every path.
     */
    public static String getHardwareName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65539, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(CPU_INFO_PATH))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return null;
                }
                if (!TextUtils.isEmpty(readLine) && readLine.contains(HARDWARE_KEY)) {
                    // The split needs a colon followed by at least one whitespace character.
                    // "Hardware\t: foo" gives "foo", while "Hardware:foo" does not split and
                    // scanning continues.
                    String[] split = readLine.split(":\\s+");
                    if (split != null && split.length > 1) {
                        return split[1].trim();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /**
     * Same scan as getHardwareName, but for "Processor". The match is case-sensitive, so lines
     * that start with lowercase "processor" are skipped.
     */
    public static String getProcessorName() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65540, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(CPU_INFO_PATH))) {
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return null;
                }
                if (!TextUtils.isEmpty(readLine) && readLine.contains("Processor")) {
                    String[] split = readLine.split(":\\s+");
                    if (split != null && split.length > 1) {
                        return split[1].trim();
                    }
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e2) {
            e2.printStackTrace();
            return null;
        }
    }

    /** Builds an architecture string such as "armv7_neon" from the cpu info. */
    public static String getCpuArch() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65542, null);
            if (invokeV != null) {
                return (String) invokeV.objValue;
            }
        }
        // Relies on readCpuInfo, so only the first 1024 bytes are examined. An empty read falls
        // through to the defaults below.
        String cpuInfo = readCpuInfo();
        boolean contains = cpuInfo.contains(ARMV5_MARK);
        // Marks are tried in the order ARMv5, ARMv6, ARMv7, Intel, AArch64, and the first hit
        // wins. When none matches, arch stays "armv5".
        String arch = ARMV5_ABI;
        if (!contains) {
            if (cpuInfo.contains(ARMV6_MARK)) {
                arch = ARMV6_ABI;
            } else if (cpuInfo.contains(ARMV7_MARK)) {
                arch = ARMV7_ABI;
            } else if (cpuInfo.contains(INTEL_MARK)) {
                arch = X86_ABI;
            } else if (cpuInfo.contains(AARCH64_MARK)) {
                arch = AARCH64_ABI;
            }
        }
        // The suffix also goes by first match: neon, then vfpv3, then " vfp", else "_none". Text
        // with "ARMv7" and "neon" gives "armv7_neon". On an x86 ABI, readCpuInfo returns "Intel",
        // giving "x86_none".
        return cpuInfo.contains(NEON_FEATURE) ? arch + NEON_SUFFIX
                : cpuInfo.contains(VFPV3_FLAG) ? arch + VFPV3_SUFFIX
                : cpuInfo.contains(VFP_FEATURE) ? arch + VFP_SUFFIX : arch + NONE_SUFFIX;
    }

    public static boolean isArmCpu() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65543, null);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        // os.arch is checked first, ignoring case. Only when it lacks "arm" is cpuinfo scanned
        // line by line for "arm" or "marvell", and the first such line returns true.
        String property = System.getProperty(OS_ARCH_KEY);
        if (!TextUtils.isEmpty(property) && property.toLowerCase().contains(ARM)) {
            return true;
        }
        BufferedReader bufferedReader = null;
        try {
            File file = new File(CPU_INFO_PATH);
            if (file.exists()) {
                bufferedReader = new BufferedReader(new FileReader(file));
                String readLine;
                while ((readLine = bufferedReader.readLine()) != null) {
                    if (!TextUtils.isEmpty(readLine)
                            && (readLine.toLowerCase().contains(ARM) || readLine.toLowerCase().contains(MARVELL))) {
                        return true;
                    }
                }
            }
            // A missing file, no matching line or any exception gives false. The finally block
            // closes the reader if one was opened and ignores errors from closing.
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static boolean isNeonCpu() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65544, null);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        BufferedReader bufferedReader = null;
        try {
            File file = new File(CPU_INFO_PATH);
            if (file.exists()) {
                bufferedReader = new BufferedReader(new FileReader(file));
                String readLine;
                while ((readLine = bufferedReader.readLine()) != null) {
                    // True as soon as any line contains "neon" in any case. Unlike getCpuArch,
                    // this scans the whole file, not just its first 1024 bytes.
                    if (!TextUtils.isEmpty(readLine) && readLine.toLowerCase().contains(NEON_FEATURE)) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    BdLog.w(TAG, "isNeonCpu close Exception" + e);
                }
            }
        }
    }

    /** Whether "os.arch" names an ARM architecture of version 7 or later. */
    public static boolean isArmV7OrAbove() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(65545, null);
            if (invokeV != null) {
                return invokeV.booleanValue;
            }
        }
        String property = System.getProperty(OS_ARCH_KEY);
        boolean isEmpty = TextUtils.isEmpty(property);
        boolean result = false;
        // The version digit is the character at index 4, which follows "armv" when the value
        // starts with it. "armv7l" gives 7 and "armv8l" gives 8, both true. "aarch64" has no
        // "armv" and gives false.
        if (!isEmpty && property.toLowerCase().contains(ARMV_PREFIX)) {
            String version = property.substring(4, 5);
            try {
                if (Integer.parseInt(version) >= ARMV7_VERSION) {
                    result = true;
                }
            } catch (NumberFormatException e) {
                BdLog.w(e);
            } catch (Exception e) {
                BdLog.w(e);
            }
        }
        return result;
    }
}
