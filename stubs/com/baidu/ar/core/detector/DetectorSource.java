// Stand-in for the maker's AR engine (com.baidu.ar, not served; its native algorithms are a device here): what a detector
// reads its frames from, handed to IDetector.setup.
package com.baidu.ar.core.detector;

public interface DetectorSource {
}
