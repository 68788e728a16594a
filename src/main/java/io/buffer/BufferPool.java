/*
 * Keeps a process-wide stack of spare Segment objects, linked through their next field, so they
 * can be reused instead of allocated. take pops the head, or allocates a new segment when the pool
 * is empty. recycle pushes a detached, unshared segment back unless that would push the pool past
 * 64 KiB. Both touch singleSegment and singleSegmentSize only while holding the BufferPool class
 * lock.
 */
package io.buffer;

import androidx.annotation.Nullable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

/**
 * A collection of unused segments.
 * This pool is a thread-safe static singleton.
 */
public final class BufferPool {
    public static Interceptable $ic;
    private static final long MAX_SIZE = 64 * 1024; // 64 KiB.

    /**
     * Singly-linked list of segments.
     */
    @Nullable
    public static Segment singleSegment;
    public static long singleSegmentSize;
    public transient FieldHolder $fh;

    public BufferPool() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static Segment take() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeV(65537, null);
            if (intercepted != null) {
                return (Segment) intercepted.objValue;
            }
        }
        synchronized (BufferPool.class) {
            if (singleSegment != null) {
                Segment result = singleSegment;
                singleSegment = result.next;
                result.next = null;
                // Each pooled segment counts 8192 toward the size, the same amount recycle adds.
                singleSegmentSize -= 8192L;
                return result;
            }
        }
        // The allocation happens outside the lock, so it does not hold up other callers.
        return new Segment(); // Pool is empty.
    }

    public static void recycle(Segment segment) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, null, segment) == null) {
            // A segment still linked into a list is rejected with IllegalArgumentException.
            if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
            if (segment.shared) return; // This segment cannot be recycled.

            synchronized (BufferPool.class) {
                // At 8192 per segment the pool holds at most eight: with 65536 already counted, a
                // ninth would reach 73728 and is dropped.
                if (singleSegmentSize + 8192L > MAX_SIZE) return; // Pool is full.
                singleSegmentSize += 8192L;
                segment.next = singleSegment;
                // Zeroing pos and limit makes a segment handed out later by take start empty.
                segment.limit = 0;
                segment.pos = 0;
                singleSegment = segment;
            }
        }
    }
}
