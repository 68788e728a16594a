/*
 * Protocol-buffer lite messages ErrorInfo, RawPayload, Envelope, Batch, TypedData and Metadata,
 * each with a builder and a read-only OrBuilder view; Envelope and Batch each embed one Metadata
 * and a list of TypedData. Builders change a working instance after copyOnWrite and reach the
 * message's private mutators through static bridge methods. The from* methods hand the shared
 * DEFAULT_INSTANCE to GeneratedMessageLite, which calls dynamicMethod back to create, fill, check
 * and freeze instances. For singular fields, a per-instance bitField0_ mask records presence and
 * drives has*, getSerializedSize and writeTo alike, while encoded sizes and required-field checks
 * are cached per instance.
 */
package app.proto.messages;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

// Titan hotfix hooks: when an interceptor returns a result, that result replaces the method body.
public final class MessageProto {
    /**
     * Interceptor for the outer class, assigned in the static block when the class-init hook
     * supplies one; while it is null the built-in code runs unchanged.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Asks the global class-init interceptor, if one is installed, about this class; its
        // answer can supply the instance-level interceptor and can ask for a post-init callback.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-984188652, "Lg/c/f0/g/d/m/a;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // Flag bit 1 requests invokePostClinit; the outer class has no static state
                // besides $ic, so nothing else happens between the two calls.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-984188652, "Lg/c/f0/g/d/m/a;");
                }
            }
        }
    }

    /**
     * Constructor hook: invokeUnInit runs first, and only when it sets flag bit 1 does
     * invokeInitBody run, with thisArg pointing at the new object so the hook can finish
     * construction on it.
     */
    public MessageProto() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            if ((context.flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
            }
        }
    }

    /**
     * Returns whether or not the interceptor answers; in the built-in path nothing is added to the
     * registry, so only the hook ever acts on it.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65538, null, registry) != null) {
            return;
        }
    }

    /**
     * Message with an unsigned code (field 1) and a byte-string description (field 2).
     * IS_INITIALIZED treats both as required, so parsing rejects input lacking either, while a
     * builder may hold partial state until build() checks it.
     */
    public static final class ErrorInfo extends GeneratedMessageLite<ErrorInfo, ErrorInfo.ErrorInfoBuilder> implements ErrorInfoOrBuilder {
        /**
         * Wire field numbers; they must agree with tags 8 and 18 matched in MERGE_FROM_STREAM and
         * with the numbers passed to writeTo and getSerializedSize.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        /**
         * Created lazily in the GET_PARSER case; volatile so a thread that reads a non-null value
         * also sees a fully built parser.
         */
        public static volatile Parser<ErrorInfo> PARSER;
        /**
         * Frozen empty instance used by getDefaultInstance, newBuilder, the builder constructor,
         * the parse methods and the clear methods; assigned once in the static block.
         */
        public static final ErrorInfo DEFAULT_INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Presence mask: value 1 marks code as set, value 2 marks description as set. Output
         * follows these bits, not the values, so a code explicitly set to 0 is still written.
         */
        public int bitField0_;
        public int code;
        /**
         * Cache for IS_INITIALIZED: -1 not yet checked, 0 a required field was found missing, 1
         * all required fields were present.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as the empty byte string rather than null, which is also what clearDescription
         * restores from the default.
         */
        public ByteString description = ByteString.EMPTY;

        static {
            // The default instance stays null when the clinit interceptor takes over initialisation.
            ErrorInfo defaultInstance = null;
            // Same class-init handshake as the outer class; here the post-init branch also leaves
            // the labelled block early.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initDefault: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-912508458, "Lg/c/f0/g/d/m/a$b;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-912508458, "Lg/c/f0/g/d/m/a$b;");
                            break initDefault;
                        }
                    }
                }
                // Without a takeover the default is a new empty message frozen by makeImmutable,
                // which dispatches MAKE_IMMUTABLE and freezes the unknown-field set.
                defaultInstance = new ErrorInfo();
                defaultInstance.makeImmutable();
            }
            DEFAULT_INSTANCE = defaultInstance;
        }

        /**
         * No-argument constructor used by NEW_MUTABLE_INSTANCE and the static block; by the time
         * the hook runs, the field initialisers have already set description to empty and the
         * caches to -1.
         */
        public ErrorInfo() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                }
            }
        }

        /**
         * Returns the field without consulting the interceptor; the builder constructor passes it
         * to super, which asks it for a new mutable working instance.
         */
        public static ErrorInfo defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Drops bit 2 first, then takes the default instance's description, which is the empty
         * byte string for the built-in default; afterwards hasDescription is false and writeTo
         * omits field 2.
         */
        private void clearDescription() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65539, this) != null) {
                return;
            }
            bitField0_ &= ~2;
            description = getDefaultInstance().getDescription();
        }

        /**
         * Drops bit 1 and zeroes the value, so getCode returns 0 and hasCode returns false, as for
         * a message that never had the field.
         */
        private void clearCode() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65540, this) != null) {
                return;
            }
            bitField0_ &= ~1;
            code = 0;
        }

        /**
         * Returns the shared frozen default unless the interceptor supplies another instance.
         */
        public static ErrorInfo getDefaultInstance() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65541, null)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * toBuilder on the default dispatches NEW_BUILDER, giving a builder whose code and
         * description both start unset; build() fails until both are set.
         */
        public static ErrorInfoBuilder newBuilder() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65542, null)) != null) {
                return (ErrorInfoBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns the lazily created parser stored in PARSER, obtained through the GET_PARSER case
         * of dynamicMethod.
         */
        @SuppressWarnings("unchecked")
        public static Parser<ErrorInfo> parser() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65543, null)) != null) {
                return (Parser<ErrorInfo>) result.objValue;
            }
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Static bridge through which ErrorInfoBuilder reaches the private setCode on its working
         * instance; no copy is made here, so the caller must pass an instance it may change.
         */
        public static void setCode(ErrorInfo instance, int value) {
            instance.setCode(value);
        }

        /**
         * Bridge to the private clearDescription; the builder calls it only after copyOnWrite.
         */
        public static void clearDescription(ErrorInfo instance) {
            instance.clearDescription();
        }

        /**
         * Starts from the default and merges prototype into it through VISIT with the merge
         * visitor, so each field set in prototype is carried over; a prototype with code 4 and no
         * description yields a builder with only code 4 set.
         */
        public static ErrorInfoBuilder newBuilder(ErrorInfo prototype) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65560, null, prototype)) != null) {
                return (ErrorInfoBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Returns the stored value even when bit 1 is clear, which is 0 after construction or
         * clearCode; use hasCode to tell an unset code from an explicit 0.
         */
        @Override
        public int getCode() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                return result.intValue;
            }
            return code;
        }

        /**
         * True only when bit value 2 is present, which setDescription, parsing tag 18 or merging
         * from a message that has it can set.
         */
        @Override
        public boolean hasDescription() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 2) == 2;
        }

        /**
         * Tests bit value 1, set by setCode, by parsing tag 8 or by merging from a message that
         * has a code.
         */
        @Override
        public boolean hasCode() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 1) == 1;
        }

        /**
         * Single dispatch point the protobuf runtime uses for instance creation, required-field
         * checks, freezing, builder creation, merging or comparing, stream parsing and parser
         * lookup; the interceptor may answer any of these before the switch.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLLL(1048579, this, method, arg0, arg1)) != null) {
                return result.objValue;
            }
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ErrorInfo();
                // A non-null result means initialized: DEFAULT_INSTANCE serves only as a non-null
                // marker, and null means a required field is absent. A cached 1 or 0 answers at
                // once without checking fields.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    // arg0 says whether the answer may be stored in memoizedIsInitialized; without
                    // it the check is repeated on the next call.
                    boolean shouldMemoize = (Boolean) arg0;
                    // A missing code ends the check at once; description is not examined.
                    if (!hasCode()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // With code 5 set but no description, the first check passes and this one
                    // returns null, storing 0 when caching is allowed.
                    if (!hasDescription()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze here because ErrorInfo has no repeated fields; the runtime
                // freezes the unknown fields separately.
                case MAKE_IMMUTABLE:
                    return null;
                // Used by toBuilder and by the runtime when a builder of this type is needed.
                case NEW_BUILDER:
                    return new ErrorInfoBuilder();
                // Shared by merging and equality: each visitor receives both presence flags and
                // both values and returns the value to keep. Only the merge visitor also ORs the
                // presence bits, so a comparison leaves this message's bits unchanged.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ErrorInfo other = (ErrorInfo) arg1;
                    // Under merge a set field in other wins: this code 3 with other code 7 gives
                    // 7, and an other without a code keeps 3.
                    code = visitor.visitInt(hasCode(), code, other.hasCode(), other.code);
                    // Merging takes other's description whenever other has one; with neither set
                    // the empty value stays.
                    description = visitor.visitByteString(hasDescription(), description, other.hasDescription(), other.description);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Reads field tags until readTag returns 0 at end of input or parseUnknownField
                // reports an end-group tag. A field that appears twice keeps its last value, so
                // two code entries 1 then 9 leave 9.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 8 is field 1 with wire type 0 (varint): (1 << 3) | 0.
                                if (tag == 8) {
                                    bitField0_ |= 1;
                                    code = input.readUInt32();
                                    continue;
                                }
                                // 18 is field 2 with wire type 2 (length-delimited): (2 << 3) | 2.
                                if (tag == 18) {
                                    bitField0_ |= 2;
                                    description = input.readBytes();
                                    continue;
                                }
                                // Unrecognised fields are stored in unknownFields, counted by
                                // getSerializedSize and re-emitted by writeTo, so they survive a
                                // parse and re-encode; a false return marks an end-group tag and
                                // ends the loop.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            // Reached on tag 0 or on a false parseUnknownField; the switch then
                            // falls to the final return of DEFAULT_INSTANCE.
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the parse error is
                            // wrapped; setUnfinishedMessage attaches this partly filled message
                            // for callers that want what was read before the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Other I/O failures are first turned into an
                            // InvalidProtocolBufferException with the same message, so every
                            // failure leaves in the same wrapped form.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                // Falls through to the shared return of DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    // Double-checked locking on the class object: the unlocked read keeps later
                    // calls cheap, and the second read under the lock stops two threads from each
                    // creating a parser.
                    if (PARSER == null) {
                        synchronized (ErrorInfo.class) {
                            if (PARSER == null) {
                                // The parser makes each new message by asking DEFAULT_INSTANCE for
                                // NEW_MUTABLE_INSTANCE and then filling it through
                                // MERGE_FROM_STREAM.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Any operation not handled above is rejected with UnsupportedOperationException.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the stored bytes, which are the empty byte string after construction or
         * clearDescription.
         */
        @Override
        public ByteString getDescription() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                return (ByteString) result.objValue;
            }
            return description;
        }

        /**
         * Computes the exact encoded length once and caches it. For code 300 and a 5-byte
         * description: 3 (tag plus two varint bytes) plus 7 (tag, length byte, five bytes) gives
         * 10, plus any unknown fields.
         */
        @Override
        public int getSerializedSize() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                return result.intValue;
            }
            // memoizedSerializedSize starts at -1; any other value is a cached result, which holds
            // only as long as the message is not changed after the first call.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                // computeUInt32Size treats code as unsigned, so a code of -1 costs one tag byte
                // plus five varint bytes, 6 in all.
                size = 0 + CodedOutputStream.computeUInt32Size(1, code);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, description);
            }
            // Unknown fields kept from parsing are counted so the total matches what writeTo emits
            // byte for byte.
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes fields in number order, each only when its presence bit is set, then the retained
         * unknown fields; getSerializedSize follows the same bits, so the two must be changed
         * together.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048582, this, output) != null) {
                return;
            }
            // An unset code is skipped entirely, so a message with only a description encodes as
            // tag 18, a length and the bytes.
            if ((bitField0_ & 1) == 1) {
                output.writeUInt32(1, code);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBytes(2, description);
            }
            unknownFields.writeTo(output);
        }

        public static void clearCode(ErrorInfo instance) {
            instance.clearCode();
        }

        /**
         * throw null raises a NullPointerException, so a null description is rejected before the
         * bit is set and the message is left unchanged.
         */
        private void setDescription(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65558, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            // The bit is set even for an empty byte string, which then encodes as two bytes: the
            // tag and a zero length.
            bitField0_ |= 2;
            this.description = value;
        }

        /**
         * Bridge to the private setDescription, used by ErrorInfoBuilder after copyOnWrite.
         */
        public static void setDescription(ErrorInfo instance, ByteString value) {
            instance.setDescription(value);
        }

        /**
         * Any int is accepted; negative values are written as unsigned 32-bit varints of five
         * bytes.
         */
        private void setCode(int value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(65551, this, value) != null) {
                return;
            }
            bitField0_ |= 1;
            code = value;
        }

        /**
         * Parses one complete encoded message; the runtime rejects malformed bytes and, after
         * parsing, any result missing code or description, both with
         * InvalidProtocolBufferException.
         */
        public static ErrorInfo fromBytes(byte[] data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65557, null, data)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * ByteString form of fromBytes with the same required-field check after parsing.
         */
        public static ErrorInfo fromByteString(ByteString data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65544, null, data)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Consumes the stream to its end as a single message; use the delimited form when several
         * messages share one stream.
         */
        public static ErrorInfo fromInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65555, null, input)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Passes the registry through to the runtime parse unchanged; the required-field check is
         * the same as without it.
         */
        public static ErrorInfo fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65545, null, data, extensionRegistry)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ErrorInfo fromInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65556, null, input, extensionRegistry)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ErrorInfo fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65550, null, data, extensionRegistry)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes as one message, leaving the
         * stream just after it; at end of stream before any byte the runtime returns null instead
         * of throwing.
         */
        public static ErrorInfo fromDelimitedInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65548, null, input)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Delimited read with a registry; the length prefix and null-at-end behaviour match the
         * one-argument form.
         */
        public static ErrorInfo fromDelimitedInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65549, null, input, extensionRegistry)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position until its end or current limit and checks
         * required fields afterwards.
         */
        public static ErrorInfo fromCodedInputStream(CodedInputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65546, null, input)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Same as the one-argument coded-stream form, with the registry handed to the runtime.
         */
        public static ErrorInfo fromCodedInputStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65547, null, input, extensionRegistry)) != null) {
                return (ErrorInfo) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over the runtime-held working instance this.instance; readers delegate to it,
         * and each mutator, once past the hook, calls copyOnWrite first so a message already
         * returned by build() is not changed afterwards.
         */
        public static final class ErrorInfoBuilder extends GeneratedMessageLite.Builder<ErrorInfo, ErrorInfoBuilder> implements ErrorInfoOrBuilder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            /**
             * Reads the working instance, so the value reflects each setter called on this builder
             * so far.
             */
            @Override
            public int getCode() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                    return result.intValue;
                }
                return ((ErrorInfo) this.instance).getCode();
            }

            /**
             * Presence as seen on the working instance; false for a new builder until
             * setDescription is called.
             */
            @Override
            public boolean hasDescription() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                    return result.booleanValue;
                }
                return ((ErrorInfo) this.instance).hasDescription();
            }

            /**
             * Presence of code on the working instance; build() requires this and hasDescription
             * to be true.
             */
            @Override
            public boolean hasCode() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                    return result.booleanValue;
                }
                return ((ErrorInfo) this.instance).hasCode();
            }

            /**
             * A null value makes the bridged setter throw NullPointerException after copyOnWrite,
             * leaving the description as it was.
             */
            public ErrorInfoBuilder setDescription(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048579, this, value)) != null) {
                    return (ErrorInfoBuilder) result.objValue;
                }
                copyOnWrite();
                ErrorInfo.setDescription((ErrorInfo) this.instance, value);
                return this;
            }

            /**
             * Returns this so calls can be chained, as in
             * newBuilder().setCode(1).setDescription(bytes).build().
             */
            public ErrorInfoBuilder setCode(int value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048580, this, value)) != null) {
                    return (ErrorInfoBuilder) result.objValue;
                }
                copyOnWrite();
                ErrorInfo.setCode((ErrorInfo) this.instance, value);
                return this;
            }

            /**
             * Returns the working instance's description, empty until one is set.
             */
            @Override
            public ByteString getDescription() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((ErrorInfo) this.instance).getDescription();
            }

            /**
             * Clears presence and value on the working copy; build() then fails the required-field
             * check until a description is set again.
             */
            public ErrorInfoBuilder clearDescription() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
                    return (ErrorInfoBuilder) result.objValue;
                }
                copyOnWrite();
                ErrorInfo.clearDescription((ErrorInfo) this.instance);
                return this;
            }

            /**
             * Like clearDescription, leaves the builder unable to build() until setCode is called
             * again.
             */
            public ErrorInfoBuilder clearCode() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
                    return (ErrorInfoBuilder) result.objValue;
                }
                copyOnWrite();
                ErrorInfo.clearCode((ErrorInfo) this.instance);
                return this;
            }

            /**
             * The superclass asks the shared default for a new mutable working instance through
             * NEW_MUTABLE_INSTANCE; the hook runs only after that.
             */
            public ErrorInfoBuilder() {
                super(ErrorInfo.defaultInstanceForBuilder());
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, context);
                    if ((context.flag & 1) != 0) {
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                    }
                }
            }
        }
    }

    /**
     * Read-only view shared by ErrorInfo and its builder, so code can inspect either one through
     * the same calls.
     */
    public interface ErrorInfoOrBuilder extends MessageLiteOrBuilder {
        int getCode();

        boolean hasDescription();

        boolean hasCode();

        ByteString getDescription();
    }

    /**
     * Message with one byte-string field 1, read through hasData3 and getData3; IS_INITIALIZED
     * requires it, so a RawPayload returned by the parse methods carries the field.
     */
    public static final class RawPayload extends GeneratedMessageLite<RawPayload, RawPayload.RawPayloadBuilder> implements RawPayloadOrBuilder {
        /**
         * Must agree with tag 10 matched in MERGE_FROM_STREAM and the field number passed to
         * writeTo.
         */
        public static final int DATA_FIELD_NUMBER = 1;
        /**
         * Lazily created parser, guarded like ErrorInfo's by double-checked locking in GET_PARSER.
         */
        public static volatile Parser<RawPayload> PARSER;
        public static final RawPayload DEFAULT_INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Only bit value 1 is used: set when data is assigned, parsed or merged in.
         */
        public int bitField0_;
        public byte memoizedIsInitialized = -1;
        /**
         * Starts as the empty byte string, the same value clearData restores from the default.
         */
        public ByteString data = ByteString.EMPTY;

        static {
            // The default instance stays null when the clinit interceptor takes over initialisation.
            RawPayload defaultInstance = null;
            // Class-init handshake identical in shape to ErrorInfo's, with this class's own
            // arguments.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initDefault: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-912508396, "Lg/c/f0/g/d/m/a$d;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-912508396, "Lg/c/f0/g/d/m/a$d;");
                            break initDefault;
                        }
                    }
                }
                // Built and frozen only when no takeover happened.
                defaultInstance = new RawPayload();
                defaultInstance.makeImmutable();
            }
            DEFAULT_INSTANCE = defaultInstance;
        }

        /**
         * Constructor used by NEW_MUTABLE_INSTANCE and the static block; the hook runs after data
         * has been initialised to empty.
         */
        public RawPayload() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                }
            }
        }

        /**
         * Unhooked accessor the builder constructor relies on; unlike defaultInstance() it never
         * consults $ic.
         */
        public static RawPayload defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Drops the presence bit and restores the default instance's bytes, empty for the built-in
         * default, so writeTo then emits only unknown fields.
         */
        private void clearData() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65539, this) != null) {
                return;
            }
            bitField0_ &= ~1;
            data = defaultInstance().getData3();
        }

        /**
         * Hooked accessor for the shared default; clearData reads the empty value through it.
         */
        public static RawPayload defaultInstance() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65540, null)) != null) {
                return (RawPayload) result.objValue;
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Builder whose working copy has no data; build() fails until setData is called.
         */
        public static RawPayloadBuilder newBuilder() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65541, null)) != null) {
                return (RawPayloadBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Returns the lazily created parser through GET_PARSER.
         */
        @SuppressWarnings("unchecked")
        public static Parser<RawPayload> parser() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65542, null)) != null) {
                return (Parser<RawPayload>) result.objValue;
            }
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Bridge used by RawPayloadBuilder.setData on its already copied working instance.
         */
        public static void setData(RawPayload instance, ByteString value) {
            instance.setData(value);
        }

        /**
         * Rejects null with NullPointerException before touching the bit; an empty ByteString is
         * accepted and still counts as present.
         */
        private void setData(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65556, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            bitField0_ |= 1;
            data = value;
        }

        /**
         * Dispatch for the runtime's lifecycle operations, arranged like ErrorInfo's but with a
         * single field.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLLL(1048576, this, method, arg0, arg1)) != null) {
                return result.objValue;
            }
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RawPayload();
                // Only data is required: bytes without tag 10 produce a payload that returns null
                // here, and the runtime's parse methods then reject it.
                case IS_INITIALIZED: {
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    boolean shouldMemoize = (Boolean) arg0;
                    if (!hasData3()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // No repeated fields to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                // Used by toBuilder when a RawPayloadBuilder is needed.
                case NEW_BUILDER:
                    return new RawPayloadBuilder();
                // Merge keeps this data unless other has data, in which case other's bytes replace
                // it; under the equality visitor presence and bytes are compared and no bits
                // change.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    RawPayload other = (RawPayload) arg1;
                    data = visitor.visitByteString(hasData3(), data, other.hasData3(), other.data);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parse loop for a one-field message: each tag 10 replaces data, so with two
                // occurrences the last one wins.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // 10 is field 1 with wire type 2: (1 << 3) | 2.
                                if (tag == 10) {
                                    bitField0_ |= 1;
                                    data = input.readBytes();
                                    continue;
                                }
                                // Any other field is kept as unknown and written back out by
                                // writeTo.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial payload attached, since
                            // dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazy, lock-guarded parser creation, as in ErrorInfo.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (RawPayload.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: 300 bytes of data cost 1 tag byte, 2 length bytes (300 needs two varint bytes)
         * and 300 data bytes, 303 in all, before unknown fields.
         */
        @Override
        public int getSerializedSize() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                return result.intValue;
            }
            // Cached size from an earlier call, valid while the payload is unchanged.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, data);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Emits field 1 only when its bit is set, so an explicitly set empty payload still
         * produces the two bytes 0x0A 0x00.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048578, this, output) != null) {
                return;
            }
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, data);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Presence of data, bit value 1.
         */
        @Override
        public boolean hasData3() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 1) == 1;
        }

        /**
         * Returns the data field, empty when unset.
         */
        @Override
        public ByteString getData3() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                return (ByteString) result.objValue;
            }
            return data;
        }

        /**
         * Bridge to the private clearData for RawPayloadBuilder.
         */
        public static void clearData(RawPayload instance) {
            instance.clearData();
        }

        /**
         * Parses one complete RawPayload and rejects a result without field 1.
         */
        public static RawPayload fromByteString(ByteString data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65543, null, data)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Registry passed through to the runtime parse.
         */
        public static RawPayload fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65544, null, data, extensionRegistry)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Byte-array form; the same required-field check applies.
         */
        public static RawPayload fromBytes(byte[] data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65555, null, data)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Byte-array form with a registry.
         */
        public static RawPayload fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65549, null, data, extensionRegistry)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads the whole stream as one payload.
         */
        public static RawPayload fromInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65553, null, input)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Length-prefixed read of one payload from a stream that may hold more; null when the
         * stream is already at its end.
         */
        public static RawPayload fromDelimitedInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65547, null, input)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Whole-stream read with a registry.
         */
        public static RawPayload fromInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65554, null, input, extensionRegistry)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Delimited read with a registry.
         */
        public static RawPayload fromDelimitedInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65548, null, input, extensionRegistry)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Copies prototype's data, if set, into a fresh builder through the merge visitor.
         */
        public static RawPayloadBuilder newBuilder(RawPayload prototype) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65552, null, prototype)) != null) {
                return (RawPayloadBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Reads from the coded stream's current position to its end or limit.
         */
        public static RawPayload fromCodedInputStream(CodedInputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65545, null, input)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Coded-stream read with a registry.
         */
        public static RawPayload fromCodedInputStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65546, null, input, extensionRegistry)) != null) {
                return (RawPayload) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for RawPayload; setData and clearData copy the working instance on write before
         * changing it.
         */
        public static final class RawPayloadBuilder extends GeneratedMessageLite.Builder<RawPayload, RawPayloadBuilder> implements RawPayloadOrBuilder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            /**
             * Null is rejected by the bridged setter with NullPointerException after copyOnWrite
             * has run.
             */
            public RawPayloadBuilder setData(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048576, this, value)) != null) {
                    return (RawPayloadBuilder) result.objValue;
                }
                copyOnWrite();
                RawPayload.setData((RawPayload) this.instance, value);
                return this;
            }

            /**
             * After clearing, build() fails until data is set again, since the field is required.
             */
            public RawPayloadBuilder clearData() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                    return (RawPayloadBuilder) result.objValue;
                }
                copyOnWrite();
                RawPayload.clearData((RawPayload) this.instance);
                return this;
            }

            /**
             * Presence of data on the working instance.
             */
            @Override
            public boolean hasData3() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                    return result.booleanValue;
                }
                return ((RawPayload) this.instance).hasData3();
            }

            /**
             * Data of the working instance, empty until set.
             */
            @Override
            public ByteString getData3() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((RawPayload) this.instance).getData3();
            }

            /**
             * The superclass creates the working instance from the default through
             * NEW_MUTABLE_INSTANCE before the hook runs.
             */
            public RawPayloadBuilder() {
                super(RawPayload.defaultInstanceForBuilder());
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, context);
                    if ((context.flag & 1) != 0) {
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                    }
                }
            }
        }
    }

    /**
     * Read view shared by RawPayload and its builder.
     */
    public interface RawPayloadOrBuilder extends MessageLiteOrBuilder {
        boolean hasData3();

        ByteString getData3();
    }

    /**
     * Message holding Metadata (field 1), nonce bytes (2), an unsigned retryCount (3), checksum
     * bytes (4, read through hasData3 and getData3) and repeated TypedData items (5). All four
     * singular fields are required, the embedded Metadata and each item must themselves be
     * complete, and items carry no presence bit.
     */
    public static final class Envelope extends GeneratedMessageLite<Envelope, Envelope.EnvelopeBuilder> implements EnvelopeOrBuilder {
        /**
         * Field numbers 1 to 5; tags 10, 18, 24, 34 and 42 in MERGE_FROM_STREAM are these numbers
         * shifted left three bits with the wire type added.
         */
        public static final int METADATA_FIELD_NUMBER = 1;
        public static final int NONCE_FIELD_NUMBER = 2;
        public static final int RETRY_COUNT_FIELD_NUMBER = 3;
        public static final int CHECKSUM_FIELD_NUMBER = 4;
        public static final int ITEMS_FIELD_NUMBER = 5;
        /**
         * Lazily created parser, guarded by double-checked locking in GET_PARSER.
         */
        public static volatile Parser<Envelope> PARSER;
        public static final Envelope DEFAULT_INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Presence bits: 1 metadata, 2 nonce, 4 retryCount, 8 checksum. The items list has none;
         * its size alone says whether it holds anything.
         */
        public int bitField0_;
        /**
         * Null until set, parsed or merged in; getMetadata substitutes Metadata's default when it
         * is null.
         */
        public Metadata metadata;
        public int retryCount;
        /**
         * Cache for IS_INITIALIZED: -1 unchecked, 0 incomplete, 1 complete.
         */
        public byte memoizedIsInitialized = -1;
        /**
         * Starts empty; clearNonce restores the default's value.
         */
        public ByteString nonce = ByteString.EMPTY;
        public ByteString checksum = ByteString.EMPTY;
        /**
         * Starts as the shared empty list, which is not modifiable; the first add goes through a
         * mutable copy.
         */
        public Internal.ProtobufList<TypedData> items = GeneratedMessageLite.emptyProtobufList();

        static {
            // The default instance stays null when the clinit interceptor takes over initialisation.
            Envelope defaultInstance = null;
            // Class-init handshake of the same shape as the other messages, with this class's own
            // arguments.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initDefault: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-912508148, "Lg/c/f0/g/d/m/a$l;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-912508148, "Lg/c/f0/g/d/m/a$l;");
                            break initDefault;
                        }
                    }
                }
                // Built and frozen only when no takeover happened; freezing dispatches
                // MAKE_IMMUTABLE, which also freezes the items list.
                defaultInstance = new Envelope();
                defaultInstance.makeImmutable();
            }
            DEFAULT_INSTANCE = defaultInstance;
        }

        /**
         * Constructor used by NEW_MUTABLE_INSTANCE and the static block; field initialisers run
         * before the hook.
         */
        public Envelope() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                }
            }
        }

        /**
         * Unhooked accessor the builder constructor relies on.
         */
        public static Envelope defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Drops bit 2 and restores the default's nonce, empty for the built-in default.
         */
        private void clearNonce() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65539, this) != null) {
                return;
            }
            bitField0_ &= ~2;
            nonce = getDefaultInstance().getNonce();
        }

        /**
         * Replaces the list with the shared empty list instead of clearing it in place, so a
         * frozen list needs no copy first.
         */
        private void clearItems() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65540, this) != null) {
                return;
            }
            items = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Drops bit 4 and zeroes retryCount; the envelope then fails IS_INITIALIZED until a count
         * is set again.
         */
        private void clearRetryCount() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65541, this) != null) {
                return;
            }
            bitField0_ &= ~4;
            retryCount = 0;
        }

        /**
         * Nulls the reference and drops bit 1; getMetadata then returns Metadata's default.
         */
        private void clearMetadata() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65542, this) != null) {
                return;
            }
            metadata = null;
            bitField0_ &= ~1;
        }

        /**
         * Drops bit 8 and restores the default's checksum, read through getData3.
         */
        private void clearChecksum() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65543, this) != null) {
                return;
            }
            bitField0_ &= ~8;
            checksum = getDefaultInstance().getData3();
        }

        /**
         * Bridge to the private setMetadata(Metadata) for EnvelopeBuilder.
         */
        public static void setMetadata(Envelope instance, Metadata value) {
            instance.setMetadata(value);
        }

        /**
         * Copies items into a modifiable list only when the current one is frozen or the shared
         * empty list; each in-place list mutator calls this first, and once the list is modifiable
         * further calls change nothing.
         */
        private void ensureItemsIsMutable() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65568, this) != null) {
                return;
            }
            if (!items.isModifiable()) {
                items = GeneratedMessageLite.mutableCopy(items);
            }
        }

        /**
         * Bridge to the private mergeMetadata.
         */
        public static void mergeMetadata(Envelope instance, Metadata value) {
            instance.mergeMetadata(value);
        }

        /**
         * Returns the shared frozen default unless the hook supplies another instance.
         */
        public static Envelope getDefaultInstance() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65583, null)) != null) {
                return (Envelope) result.objValue;
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Bridge to the private clearRetryCount.
         */
        public static void clearRetryCount(Envelope instance) {
            instance.clearRetryCount();
        }

        /**
         * Fresh builder with nothing set; build() fails until all four singular fields are given
         * and each added item is complete.
         */
        public static EnvelopeBuilder newBuilder() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65587, null)) != null) {
                return (EnvelopeBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Bridge to the private clearChecksum.
         */
        public static void clearChecksum(Envelope instance) {
            instance.clearChecksum();
        }

        /**
         * Returns the lazily created parser through GET_PARSER.
         */
        @SuppressWarnings("unchecked")
        public static Parser<Envelope> parser() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65589, null)) != null) {
                return (Parser<Envelope>) result.objValue;
            }
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Bridge to the private clearItems.
         */
        public static void clearItems(Envelope instance) {
            instance.clearItems();
        }

        /**
         * Copies each set field of prototype into a fresh builder and appends prototype's items,
         * through the merge visitor.
         */
        public static EnvelopeBuilder newBuilder(Envelope prototype) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65591, null, prototype)) != null) {
                return (EnvelopeBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Tests bit value 1; the Metadata default handed out by getMetadata when unset does not
         * make this true.
         */
        @Override
        public boolean hasMetadata() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 1) == 1;
        }

        /**
         * Size of the items list; IS_INITIALIZED walks this many items, and getItems accepts
         * indexes 0 to count-1.
         */
        @Override
        public int getItemsCount() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                return result.intValue;
            }
            return items.size();
        }

        /**
         * With metadata unset, Metadata.getDefaultInstance() is returned instead of null; that
         * default has version 0 and an empty signature.
         */
        @Override
        public Metadata getMetadata() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                return (Metadata) result.objValue;
            }
            Metadata current = metadata;
            return current == null ? Metadata.getDefaultInstance() : current;
        }

        /**
         * Returns the backing list itself; after the envelope is frozen it is unmodifiable, so
         * callers must treat it as read-only.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<TypedData> getItemsList() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                return (List<TypedData>) result.objValue;
            }
            return items;
        }

        /**
         * Tests bit value 4.
         */
        @Override
        public boolean hasRetryCount() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 4) == 4;
        }

        /**
         * 0 when unset; check hasRetryCount to tell the two apart.
         */
        @Override
        public int getRetryCount() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                return result.intValue;
            }
            return retryCount;
        }

        /**
         * Tests bit value 2.
         */
        @Override
        public boolean hasNonce() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 2) == 2;
        }

        /**
         * Returns the nonce bytes, empty when unset.
         */
        @Override
        public ByteString getNonce() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
                return (ByteString) result.objValue;
            }
            return nonce;
        }

        /**
         * Same list as getItemsList, typed as the read view.
         */
        @SuppressWarnings("unchecked")
        public List<? extends TypedDataOrBuilder> getItemsOrBuilderList() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048584, this)) != null) {
                return (List<? extends TypedDataOrBuilder>) result.objValue;
            }
            return items;
        }

        /**
         * Dispatch for the runtime's lifecycle operations; this one also handles the repeated
         * items field.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLLL(1048587, this, method, arg0, arg1)) != null) {
                return result.objValue;
            }
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Envelope();
                // Checks in order: metadata present, nonce present, retryCount present, checksum
                // present, metadata complete, then each item complete; the first failure returns
                // null.
                case IS_INITIALIZED: {
                    byte isInitialized = this.memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    boolean shouldMemoize = (Boolean) arg0;
                    if (!hasMetadata()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasNonce()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasRetryCount()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // Checksum presence is read through hasData3, bit value 8.
                    if (!hasData3()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // Presence is not enough: an embedded Metadata missing version or signature
                    // makes the envelope incomplete too.
                    if (!getMetadata().isInitialized()) {
                        if (shouldMemoize) {
                            this.memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // Each item must have both type and data; with three items where the last
                    // lacks its type, the loop returns null at index 2.
                    for (int i = 0; i < getItemsCount(); i++) {
                        if (!getItems(i).isInitialized()) {
                            if (shouldMemoize) {
                                this.memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        this.memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Freezes the items list so a parsed or built envelope cannot be changed through
                // getItemsList.
                case MAKE_IMMUTABLE:
                    items.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new EnvelopeBuilder();
                // Merge walks the fields in number order: visitMessage combines two present
                // Metadata, visitList appends other's items after this one's, and the singular
                // bytes and int fields take other's value when it is set.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Envelope other = (Envelope) arg1;
                    metadata = visitor.visitMessage(metadata, other.metadata);
                    nonce = visitor.visitByteString(hasNonce(), nonce, other.hasNonce(), other.nonce);
                    retryCount = visitor.visitInt(hasRetryCount(), retryCount, other.hasRetryCount(), other.retryCount);
                    checksum = visitor.visitByteString(hasData3(), checksum, other.hasData3(), other.checksum);
                    items = visitor.visitList(items, other.items);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parse loop: singular fields keep their last occurrence, items append in stream
                // order, and a repeated metadata field is merged rather than replaced.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10 (field 1, length-delimited). When metadata is already
                                // present the new one is merged into it: a first occurrence with
                                // version 1 and signature S followed by one with only version 2
                                // yields version 2 and signature S.
                                if (tag == 10) {
                                    Metadata.MetadataBuilder subBuilder = null;
                                    if ((bitField0_ & 1) == 1) {
                                        subBuilder = metadata.toBuilder();
                                    }
                                    // readMessage parses the sub-message without checking its
                                    // required fields; completeness is judged later by
                                    // IS_INITIALIZED.
                                    metadata = input.readMessage(Metadata.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(metadata);
                                        metadata = subBuilder.buildPartial();
                                    }
                                    // Set after parsing so the test above sees, for the next
                                    // occurrence, that an earlier one exists.
                                    bitField0_ |= 1;
                                    continue;
                                }
                                if (tag == 18) {
                                    bitField0_ |= 2;
                                    nonce = input.readBytes();
                                    continue;
                                }
                                // Tag 24 is field 3 as a varint: (3 << 3) | 0.
                                if (tag == 24) {
                                    bitField0_ |= 4;
                                    retryCount = input.readUInt32();
                                    continue;
                                }
                                // Tag 34 is field 4, length-delimited: (4 << 3) | 2.
                                if (tag == 34) {
                                    bitField0_ |= 8;
                                    checksum = input.readBytes();
                                    continue;
                                }
                                // Tag 42 is field 5, length-delimited; each occurrence appends one
                                // item, copying the list first if it is still frozen or shared.
                                if (tag == 42) {
                                    if (!items.isModifiable()) {
                                        items = GeneratedMessageLite.mutableCopy(items);
                                    }
                                    items.add(input.readMessage(TypedData.parser(), extensionRegistry));
                                    continue;
                                }
                                // Unrecognised fields are retained and written back by writeTo.
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial envelope attached, since
                            // dynamicMethod declares no checked exceptions.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                // Lazy, lock-guarded parser creation.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Envelope.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Example: a 4-byte metadata costs 1+1+4 = 6, an 8-byte nonce 1+1+8 = 10, retryCount 3
         * costs 2, a 32-byte checksum 1+1+32 = 34 and two 5-byte items 7 each, 14, for 66 before
         * unknown fields.
         */
        @Override
        public int getSerializedSize() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048588, this)) != null) {
                return result.intValue;
            }
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                // computeMessageSize adds the field tag and a length prefix to the sub-message's
                // own size.
                size = CodedOutputStream.computeMessageSize(1, getMetadata()) + 0;
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, nonce);
            }
            if ((bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeUInt32Size(3, retryCount);
            }
            if ((bitField0_ & 8) == 8) {
                size += CodedOutputStream.computeBytesSize(4, checksum);
            }
            // Each item costs its own tag, a length prefix and its serialized size; there is no
            // presence bit to test.
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, items.get(i));
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes fields 1 to 5 in number order, singular ones only when their bit is set and items
         * in list order, then unknown fields; getSerializedSize must follow the same rules.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048589, this, output) != null) {
                return;
            }
            if ((bitField0_ & 1) == 1) {
                output.writeMessage(1, getMetadata());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBytes(2, nonce);
            }
            if ((bitField0_ & 4) == 4) {
                output.writeUInt32(3, retryCount);
            }
            if ((bitField0_ & 8) == 8) {
                output.writeBytes(4, checksum);
            }
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(5, items.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Presence of the checksum, bit value 8.
         */
        @Override
        public boolean hasData3() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048590, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 8) == 8;
        }

        /**
         * Returns the checksum bytes, empty when unset.
         */
        @Override
        public ByteString getData3() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048591, this)) != null) {
                return (ByteString) result.objValue;
            }
            return checksum;
        }

        /**
         * Bridge for setting metadata from a builder.
         */
        public static void setMetadata(Envelope instance, Metadata.MetadataBuilder value) {
            instance.setMetadata(value);
        }

        /**
         * Bridge to the private clearNonce.
         */
        public static void clearNonce(Envelope instance) {
            instance.clearNonce();
        }

        /**
         * Any int is accepted; negative counts are encoded as five-byte unsigned varints.
         */
        private void setRetryCount(int value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(65584, this, value) != null) {
                return;
            }
            bitField0_ |= 4;
            retryCount = value;
        }

        /**
         * Bounds checking comes from the list, which throws IndexOutOfBoundsException for an index
         * outside 0..count-1.
         */
        @Override
        public TypedData getItems(int index) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeI(1048586, this, index)) != null) {
                return (TypedData) result.objValue;
            }
            return items.get(index);
        }

        /**
         * Bridge to the private clearMetadata.
         */
        public static void clearMetadata(Envelope instance) {
            instance.clearMetadata();
        }

        public static void setChecksum(Envelope instance, ByteString value) {
            instance.setChecksum(value);
        }

        public static void setNonce(Envelope instance, ByteString value) {
            instance.setNonce(value);
        }

        public static void addItems(Envelope instance, int index, TypedData value) {
            instance.addItems(index, value);
        }

        /**
         * Rejects null with NullPointerException before changing anything, then marks bit 8.
         */
        private void setChecksum(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65585, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            bitField0_ |= 8;
            this.checksum = value;
        }

        /**
         * Bridge to the private setRetryCount.
         */
        public static void setRetryCount(Envelope instance, int value) {
            instance.setRetryCount(value);
        }

        public static void addItems(Envelope instance, int index, TypedData.TypedDataBuilder value) {
            instance.addItems(index, value);
        }

        public static void setItems(Envelope instance, int index, TypedData value) {
            instance.setItems(index, value);
        }

        public static void removeItems(Envelope instance, int index) {
            instance.removeItems(index);
        }

        public static void setItems(Envelope instance, int index, TypedData.TypedDataBuilder value) {
            instance.setItems(index, value);
        }

        /**
         * Stores the given Metadata as it is, replacing any earlier one rather than merging; null
         * is rejected first.
         */
        private void setMetadata(Metadata value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65576, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            metadata = value;
            bitField0_ |= 1;
        }

        public static void addItems(Envelope instance, TypedData value) {
            instance.addItems(value);
        }

        public static void addItems(Envelope instance, TypedData.TypedDataBuilder value) {
            instance.addItems(value);
        }

        /**
         * Bridge for the builder's addAllItems; the raw Iterable parameter is why unchecked
         * warnings are suppressed.
         */
        @SuppressWarnings("unchecked")
        public static void addAllItems(Envelope instance, Iterable values) {
            instance.addAllItems(values);
        }

        /**
         * Null is rejected; empty bytes are accepted and count as present.
         */
        private void setNonce(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65575, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            bitField0_ |= 2;
            this.nonce = value;
        }

        /**
         * build() on the sub-builder enforces Metadata's required fields and throws if version or
         * signature is missing, in which case the envelope keeps its previous metadata.
         */
        private void setMetadata(Metadata.MetadataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65555, this, builderForValue) != null) {
                return;
            }
            metadata = builderForValue.build();
            bitField0_ |= 1;
        }

        /**
         * If metadata is absent or is Metadata's shared default, value is stored directly;
         * otherwise value's set fields are merged over the current one with buildPartial, which
         * skips the required-field check. Current version 1 and signature S merged with value
         * version 2 gives version 2, signature S.
         */
        private void mergeMetadata(Metadata value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65556, this, value) != null) {
                return;
            }
            Metadata current = metadata;
            if (current != null && current != Metadata.getDefaultInstance()) {
                metadata = Metadata.newBuilder(metadata).mergeFrom(value).buildPartial();
            } else {
                metadata = value;
            }
            bitField0_ |= 1;
        }

        /**
         * Replaces the item at index; null is rejected before the list is made modifiable, and the
         * list throws for an index outside 0..count-1.
         */
        private void setItems(int index, TypedData value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65574, this, index, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureItemsIsMutable();
            items.set(index, value);
        }

        /**
         * build() runs before set, so an item missing type or data throws and the existing items
         * stay as they were.
         */
        private void setItems(int index, TypedData.TypedDataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65573, this, index, builderForValue) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.set(index, builderForValue.build());
        }

        /**
         * Later items shift down by one; an out-of-range index throws from the list.
         */
        private void removeItems(int index) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(65572, this, index) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.remove(index);
        }

        /**
         * Same element as getItems(index), typed as the read view.
         */
        public TypedDataOrBuilder getItemsOrBuilder(int index) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeI(1048585, this, index)) != null) {
                return (TypedDataOrBuilder) result.objValue;
            }
            return items.get(index);
        }

        /**
         * Appends after the last item; null is rejected before the list is touched.
         */
        private void addItems(TypedData value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65554, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureItemsIsMutable();
            items.add(value);
        }

        /**
         * Parses a whole Envelope; the runtime rejects malformed input and any result failing
         * IS_INITIALIZED, such as one without a checksum.
         */
        public static Envelope fromBytes(byte[] data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65571, null, data)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads the whole stream as one envelope.
         */
        public static Envelope fromInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65569, null, input)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Envelope fromInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65570, null, input, extensionRegistry)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Inserts at index, shifting later items up; an index equal to the count appends.
         */
        private void addItems(int index, TypedData value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65552, this, index, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureItemsIsMutable();
            items.add(index, value);
        }

        /**
         * Builds the item first via build(), so an incomplete item throws before anything is
         * appended.
         */
        private void addItems(TypedData.TypedDataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65553, this, builderForValue) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.add(builderForValue.build());
        }

        /**
         * Inserts a built item at index; an incomplete builder throws before insertion.
         */
        private void addItems(int index, TypedData.TypedDataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65551, this, index, builderForValue) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.add(index, builderForValue.build());
        }

        /**
         * Appends the elements of values in iteration order through AbstractMessageLite.addAll
         * after making the list modifiable.
         */
        private void addAllItems(Iterable<? extends TypedData> values) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65567, this, values) != null) {
                return;
            }
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(values, items);
        }

        /**
         * ByteString form with the same required-field check.
         */
        public static Envelope fromByteString(ByteString data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65544, null, data)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Envelope fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65545, null, data, extensionRegistry)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Byte-array form with a registry.
         */
        public static Envelope fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65550, null, data, extensionRegistry)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Length-prefixed read of one envelope; null when the stream is already at its end.
         */
        public static Envelope fromDelimitedInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65548, null, input)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Envelope fromDelimitedInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65549, null, input, extensionRegistry)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the coded stream's current position to its end or limit.
         */
        public static Envelope fromCodedInputStream(CodedInputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65546, null, input)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Envelope fromCodedInputStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65547, null, input, extensionRegistry)) != null) {
                return (Envelope) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for Envelope; list readers return unmodifiable views of the working list, and
         * each change copies on write first.
         */
        public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder<Envelope, EnvelopeBuilder> implements EnvelopeOrBuilder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            /**
             * Presence of metadata on the working instance.
             */
            @Override
            public boolean hasMetadata() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                    return result.booleanValue;
                }
                return ((Envelope) this.instance).hasMetadata();
            }

            @Override
            public int getItemsCount() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                    return result.intValue;
                }
                return ((Envelope) this.instance).getItemsCount();
            }

            /**
             * Metadata of the working instance, or Metadata's default when unset.
             */
            @Override
            public Metadata getMetadata() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                    return (Metadata) result.objValue;
                }
                return ((Envelope) this.instance).getMetadata();
            }

            /**
             * Wrapped in an unmodifiable view so callers cannot change the working list without
             * going through copyOnWrite.
             */
            @Override
            @SuppressWarnings("unchecked")
            public List<TypedData> getItemsList() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                    return (List<TypedData>) result.objValue;
                }
                return Collections.unmodifiableList(((Envelope) this.instance).getItemsList());
            }

            @Override
            public boolean hasRetryCount() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                    return result.booleanValue;
                }
                return ((Envelope) this.instance).hasRetryCount();
            }

            /**
             * Retry count of the working instance, 0 until set.
             */
            @Override
            public int getRetryCount() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                    return result.intValue;
                }
                return ((Envelope) this.instance).getRetryCount();
            }

            @Override
            public boolean hasNonce() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
                    return result.booleanValue;
                }
                return ((Envelope) this.instance).hasNonce();
            }

            @Override
            public ByteString getNonce() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((Envelope) this.instance).getNonce();
            }

            /**
             * Builds the sub-builder first; throws if its Metadata lacks version or signature.
             */
            public EnvelopeBuilder setMetadata(Metadata.MetadataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048588, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.setMetadata((Envelope) this.instance, value);
                return this;
            }

            /**
             * Stores the given Metadata as it is, replacing any earlier one; use mergeMetadata to
             * combine instead.
             */
            public EnvelopeBuilder setMetadata(Metadata value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048593, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.setMetadata((Envelope) this.instance, value);
                return this;
            }

            /**
             * Sets the checksum that getData3 reads back.
             */
            public EnvelopeBuilder setChecksum(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048595, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.setChecksum((Envelope) this.instance, value);
                return this;
            }

            /**
             * Item at index on the working instance; out-of-range indexes throw from the list.
             */
            @Override
            public TypedData getItems(int index) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048596, this, index)) != null) {
                    return (TypedData) result.objValue;
                }
                return ((Envelope) this.instance).getItems(index);
            }

            /**
             * Removes the item at index from the working copy; later items shift down.
             */
            public EnvelopeBuilder removeItems(int index) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048597, this, index)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.removeItems((Envelope) this.instance, index);
                return this;
            }

            /**
             * Chainable; any int is accepted and the presence bit is set even for 0.
             */
            public EnvelopeBuilder setRetryCount(int value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048598, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.setRetryCount((Envelope) this.instance, value);
                return this;
            }

            /**
             * After clearing, build() fails until a nonce is set again.
             */
            public EnvelopeBuilder clearNonce() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048599, this)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.clearNonce((Envelope) this.instance);
                return this;
            }

            /**
             * Empties the items; an envelope without items still passes IS_INITIALIZED when its
             * four singular fields and Metadata are complete.
             */
            public EnvelopeBuilder clearItems() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048600, this)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.clearItems((Envelope) this.instance);
                return this;
            }

            /**
             * After clearing, build() fails until a retry count is set again.
             */
            public EnvelopeBuilder clearRetryCount() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048601, this)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.clearRetryCount((Envelope) this.instance);
                return this;
            }

            /**
             * After clearing, build() fails until metadata is set again.
             */
            public EnvelopeBuilder clearMetadata() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048602, this)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.clearMetadata((Envelope) this.instance);
                return this;
            }

            /**
             * After clearing, build() fails until a checksum is set again.
             */
            public EnvelopeBuilder clearChecksum() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048603, this)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.clearChecksum((Envelope) this.instance);
                return this;
            }

            @Override
            public boolean hasData3() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048604, this)) != null) {
                    return result.booleanValue;
                }
                return ((Envelope) this.instance).hasData3();
            }

            @Override
            public ByteString getData3() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048605, this)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((Envelope) this.instance).getData3();
            }

            /**
             * The superclass creates the working instance from the default through
             * NEW_MUTABLE_INSTANCE before the hook runs.
             */
            public EnvelopeBuilder() {
                super(Envelope.defaultInstanceForBuilder());
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, context);
                    if ((context.flag & 1) != 0) {
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                    }
                }
            }

            /**
             * Merges value over the current metadata by the rule on the message's mergeMetadata;
             * setMetadata replaces instead.
             */
            public EnvelopeBuilder mergeMetadata(Metadata value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048589, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.mergeMetadata((Envelope) this.instance, value);
                return this;
            }

            /**
             * Null is rejected after copyOnWrite with NullPointerException.
             */
            public EnvelopeBuilder setNonce(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048592, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.setNonce((Envelope) this.instance, value);
                return this;
            }

            /**
             * Appends one finished item; its completeness is checked only when the envelope is
             * built or parsed.
             */
            public EnvelopeBuilder addItems(TypedData value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048587, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.addItems((Envelope) this.instance, value);
                return this;
            }

            /**
             * Replaces the item at index in the working copy.
             */
            public EnvelopeBuilder setItems(int index, TypedData value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048591, this, index, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.setItems((Envelope) this.instance, index, value);
                return this;
            }

            /**
             * Inserts at index in the working copy.
             */
            public EnvelopeBuilder addItems(int index, TypedData value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048585, this, index, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.addItems((Envelope) this.instance, index, value);
                return this;
            }

            public EnvelopeBuilder setItems(int index, TypedData.TypedDataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048590, this, index, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.setItems((Envelope) this.instance, index, value);
                return this;
            }

            /**
             * Builds the item before appending it, so an incomplete builder throws.
             */
            public EnvelopeBuilder addItems(TypedData.TypedDataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048586, this, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.addItems((Envelope) this.instance, value);
                return this;
            }

            /**
             * Appends the given items in order to the working copy.
             */
            public EnvelopeBuilder addAllItems(Iterable<? extends TypedData> values) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048594, this, values)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.addAllItems((Envelope) this.instance, values);
                return this;
            }

            public EnvelopeBuilder addItems(int index, TypedData.TypedDataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048584, this, index, value)) != null) {
                    return (EnvelopeBuilder) result.objValue;
                }
                copyOnWrite();
                Envelope.addItems((Envelope) this.instance, index, value);
                return this;
            }
        }
    }

    /**
     * Read view of an envelope or its builder; the checksum appears as hasData3 and getData3.
     */
    public interface EnvelopeOrBuilder extends MessageLiteOrBuilder {
        boolean hasMetadata();

        int getItemsCount();

        Metadata getMetadata();

        List<TypedData> getItemsList();

        boolean hasRetryCount();

        int getRetryCount();

        boolean hasNonce();

        ByteString getNonce();

        TypedData getItems(int index);

        boolean hasData3();

        ByteString getData3();
    }

    /**
     * Message holding Metadata (field 1), repeated token byte strings (2), repeated TypedData
     * items (3) and a checksum (4, read through hasData3 and getData3). Only metadata is required;
     * tokens, items and checksum may be absent, but the metadata and each present item must be
     * complete.
     */
    public static final class Batch extends GeneratedMessageLite<Batch, Batch.BatchBuilder> implements BatchOrBuilder {
        /**
         * Field numbers behind tags 10, 18, 26 and 34 in MERGE_FROM_STREAM.
         */
        public static final int METADATA_FIELD_NUMBER = 1;
        public static final int TOKENS_FIELD_NUMBER = 2;
        public static final int ITEMS_FIELD_NUMBER = 3;
        public static final int CHECKSUM_FIELD_NUMBER = 4;
        public static volatile Parser<Batch> PARSER;
        public static final Batch DEFAULT_INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Presence bits: 1 metadata, 2 checksum; the two lists carry none.
         */
        public int bitField0_;
        /**
         * Null until set, parsed or merged in; getMetadata substitutes the default.
         */
        public Metadata metadata;
        public byte memoizedIsInitialized = -1;
        /**
         * Both lists start as the shared unmodifiable empty list and are copied on first in-place
         * change.
         */
        public Internal.ProtobufList<ByteString> tokens = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList<TypedData> items = GeneratedMessageLite.emptyProtobufList();
        public ByteString checksum = ByteString.EMPTY;

        static {
            // The default instance stays null when the clinit interceptor takes over initialisation.
            Batch defaultInstance = null;
            // Class-init handshake of the same shape, with this class's own arguments.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initDefault: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-912508334, "Lg/c/f0/g/d/m/a$f;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-912508334, "Lg/c/f0/g/d/m/a$f;");
                            break initDefault;
                        }
                    }
                }
                // Built and frozen only without a takeover; MAKE_IMMUTABLE freezes both lists.
                defaultInstance = new Batch();
                defaultInstance.makeImmutable();
            }
            DEFAULT_INSTANCE = defaultInstance;
        }

        public Batch() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                }
            }
        }

        /**
         * Unhooked accessor the builder constructor relies on.
         */
        public static Batch defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Replaces tokens with the shared empty list; no presence bit is involved.
         */
        private void clearTokens() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65539, this) != null) {
                return;
            }
            tokens = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Replaces items with the shared empty list rather than clearing in place.
         */
        private void clearItems() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65540, this) != null) {
                return;
            }
            items = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Nulls metadata and drops bit 1; the batch then fails IS_INITIALIZED.
         */
        private void clearMetadata() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65541, this) != null) {
                return;
            }
            metadata = null;
            bitField0_ &= ~1;
        }

        /**
         * Drops bit 2 and restores the default checksum; the batch stays complete since checksum
         * is optional.
         */
        private void clearChecksum() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65542, this) != null) {
                return;
            }
            bitField0_ &= ~2;
            checksum = getDefaultInstance().getData3();
        }

        /**
         * Copies tokens into a modifiable list only when it is frozen or still the shared empty
         * list; each in-place token mutator calls it first.
         */
        private void ensureTokensIsMutable() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65543, this) != null) {
                return;
            }
            if (!tokens.isModifiable()) {
                tokens = GeneratedMessageLite.mutableCopy(tokens);
            }
        }

        public static void setMetadata(Batch instance, Metadata value) {
            instance.setMetadata(value);
        }

        /**
         * Same copy-on-demand rule for the items list.
         */
        private void ensureItemsIsMutable() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65570, this) != null) {
                return;
            }
            if (!items.isModifiable()) {
                items = GeneratedMessageLite.mutableCopy(items);
            }
        }

        public static void mergeMetadata(Batch instance, Metadata value) {
            instance.mergeMetadata(value);
        }

        /**
         * Returns the shared frozen default unless the hook supplies another.
         */
        public static Batch getDefaultInstance() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65586, null)) != null) {
                return (Batch) result.objValue;
            }
            return DEFAULT_INSTANCE;
        }

        public static void clearItems(Batch instance) {
            instance.clearItems();
        }

        /**
         * Fresh builder; build() fails until a complete Metadata is set.
         */
        public static BatchBuilder newBuilder() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65589, null)) != null) {
                return (BatchBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static void clearChecksum(Batch instance) {
            instance.clearChecksum();
        }

        /**
         * Returns the lazily created parser through GET_PARSER.
         */
        @SuppressWarnings("unchecked")
        public static Parser<Batch> parser() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65591, null)) != null) {
                return (Parser<Batch>) result.objValue;
            }
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Tests bit value 1.
         */
        @Override
        public boolean hasMetadata() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 1) == 1;
        }

        /**
         * Size of the items list.
         */
        @Override
        public int getItemsCount() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                return result.intValue;
            }
            return items.size();
        }

        /**
         * Metadata, or Metadata's default when unset.
         */
        @Override
        public Metadata getMetadata() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                return (Metadata) result.objValue;
            }
            Metadata current = metadata;
            return current == null ? Metadata.getDefaultInstance() : current;
        }

        /**
         * Backing items list, unmodifiable once the batch is frozen.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<TypedData> getItemsList() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                return (List<TypedData>) result.objValue;
            }
            return items;
        }

        /**
         * Number of tokens; getTokens accepts indexes 0 to count-1.
         */
        @Override
        public int getTokensCount() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                return result.intValue;
            }
            return tokens.size();
        }

        /**
         * Backing token list, unmodifiable once the batch is frozen.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<ByteString> getTokensList() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                return (List<ByteString>) result.objValue;
            }
            return tokens;
        }

        @SuppressWarnings("unchecked")
        public List<? extends TypedDataOrBuilder> getItemsOrBuilderList() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
                return (List<? extends TypedDataOrBuilder>) result.objValue;
            }
            return items;
        }

        /**
         * Dispatch for the runtime's lifecycle operations, here with two repeated fields.
         */
        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLLL(1048585, this, method, arg0, arg1)) != null) {
                return result.objValue;
            }
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Batch();
                // Requires metadata present and complete, then each item complete; tokens and
                // checksum are not checked, so a batch with complete metadata and no items is
                // initialized.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    boolean shouldMemoize = (Boolean) arg0;
                    if (!hasMetadata()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!getMetadata().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // An item missing type or data makes the whole batch incomplete.
                    for (int i = 0; i < getItemsCount(); i++) {
                        if (!getItems(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // Freezes both lists so a parsed or built batch cannot be changed through its list
                // getters.
                case MAKE_IMMUTABLE:
                    tokens.makeImmutable();
                    items.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new BatchBuilder();
                // Merge appends other's tokens and items after this one's, combines metadata when
                // both are present and takes other's checksum when set; this with tokens [A]
                // merged with other [B, C] ends with [A, B, C].
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Batch other = (Batch) arg1;
                    metadata = visitor.visitMessage(metadata, other.metadata);
                    tokens = visitor.visitList(tokens, other.tokens);
                    items = visitor.visitList(items, other.items);
                    checksum = visitor.visitByteString(hasData3(), checksum, other.hasData3(), other.checksum);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parse loop: the checksum keeps its last occurrence, metadata occurrences merge,
                // and tokens and items append in stream order.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 10, embedded Metadata; a second occurrence merges into the
                                // first, the same way as in Envelope.
                                if (tag == 10) {
                                    Metadata.MetadataBuilder subBuilder = null;
                                    if ((bitField0_ & 1) == 1) {
                                        subBuilder = metadata.toBuilder();
                                    }
                                    metadata = input.readMessage(Metadata.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(metadata);
                                        metadata = subBuilder.buildPartial();
                                    }
                                    bitField0_ |= 1;
                                    continue;
                                }
                                // Tag 18 (field 2, length-delimited): each occurrence appends one
                                // token, copying the list first if still frozen or shared.
                                if (tag == 18) {
                                    if (!tokens.isModifiable()) {
                                        tokens = GeneratedMessageLite.mutableCopy(tokens);
                                    }
                                    tokens.add(input.readBytes());
                                    continue;
                                }
                                // Tag 26 (field 3, length-delimited): each occurrence appends one
                                // item parsed without a required-field check.
                                if (tag == 26) {
                                    if (!items.isModifiable()) {
                                        items = GeneratedMessageLite.mutableCopy(items);
                                    }
                                    items.add(input.readMessage(TypedData.parser(), extensionRegistry));
                                    continue;
                                }
                                // Tag 34 (field 4): the checksum; a later occurrence replaces an
                                // earlier one.
                                if (tag == 34) {
                                    bitField0_ |= 2;
                                    checksum = input.readBytes();
                                    continue;
                                }
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            // Wraps the parse error with the partial batch attached.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Batch.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Indexes outside 0..count-1 throw from the list.
         */
        @Override
        public ByteString getTokens(int index) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeI(1048586, this, index)) != null) {
                return (ByteString) result.objValue;
            }
            return tokens.get(index);
        }

        /**
         * Each token costs its tag byte plus its length varint and bytes. Tokens of 3 and 200
         * bytes give dataSize (1+3)+(2+200) = 206, plus 2 tag bytes, 208.
         */
        @Override
        public int getSerializedSize() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048587, this)) != null) {
                return result.intValue;
            }
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = (bitField0_ & 1) == 1 ? CodedOutputStream.computeMessageSize(1, getMetadata()) + 0 : 0;
            int dataSize = 0;
            for (int i = 0; i < tokens.size(); i++) {
                dataSize += CodedOutputStream.computeBytesSizeNoTag(tokens.get(i));
            }
            // Field 2's tag fits in one byte, hence one byte per token; getTokensList() returns
            // the same list as tokens.
            size = size + dataSize + getTokensList().size() * 1;
            for (int i = 0; i < items.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, items.get(i));
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(4, checksum);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes metadata, each token as its own field-2 entry, the items, the checksum if set,
         * then unknown fields; the sizing above adds these up in the same way.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048588, this, output) != null) {
                return;
            }
            if ((bitField0_ & 1) == 1) {
                output.writeMessage(1, getMetadata());
            }
            for (int i = 0; i < tokens.size(); i++) {
                output.writeBytes(2, tokens.get(i));
            }
            for (int i = 0; i < items.size(); i++) {
                output.writeMessage(3, items.get(i));
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBytes(4, checksum);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Presence of the checksum, bit value 2.
         */
        @Override
        public boolean hasData3() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048589, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 2) == 2;
        }

        /**
         * Checksum bytes, empty when unset.
         */
        @Override
        public ByteString getData3() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048590, this)) != null) {
                return (ByteString) result.objValue;
            }
            return checksum;
        }

        public static void setMetadata(Batch instance, Metadata.MetadataBuilder value) {
            instance.setMetadata(value);
        }

        public static void clearTokens(Batch instance) {
            instance.clearTokens();
        }

        /**
         * Rejects null before changing anything, then marks bit 2.
         */
        private void setChecksum(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65587, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            bitField0_ |= 2;
            this.checksum = value;
        }

        /**
         * Copies each set field of prototype, with its tokens and items appended, into a fresh
         * builder.
         */
        public static BatchBuilder newBuilder(Batch prototype) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65592, null, prototype)) != null) {
                return (BatchBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public TypedData getItems(int index) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeI(1048584, this, index)) != null) {
                return (TypedData) result.objValue;
            }
            return items.get(index);
        }

        public static void clearMetadata(Batch instance) {
            instance.clearMetadata();
        }

        public static void addItems(Batch instance, int index, TypedData value) {
            instance.addItems(index, value);
        }

        public static void setTokens(Batch instance, int index, ByteString value) {
            instance.setTokens(index, value);
        }

        public static void addItems(Batch instance, int index, TypedData.TypedDataBuilder value) {
            instance.addItems(index, value);
        }

        public static void addTokens(Batch instance, ByteString value) {
            instance.addTokens(value);
        }

        @SuppressWarnings("unchecked")
        public static void addAllItems(Batch instance, Iterable values) {
            instance.addAllItems(values);
        }

        @SuppressWarnings("unchecked")
        public static void addAllTokens(Batch instance, Iterable values) {
            instance.addAllTokens(values);
        }

        public static void setChecksum(Batch instance, ByteString value) {
            instance.setChecksum(value);
        }

        public static void setItems(Batch instance, int index, TypedData value) {
            instance.setItems(index, value);
        }

        /**
         * Stores the given Metadata as it is, replacing any earlier one; null is rejected.
         */
        private void setMetadata(Metadata value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65584, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            metadata = value;
            bitField0_ |= 1;
        }

        public static void setItems(Batch instance, int index, TypedData.TypedDataBuilder value) {
            instance.setItems(index, value);
        }

        public static void addItems(Batch instance, TypedData value) {
            instance.addItems(value);
        }

        public static void addItems(Batch instance, TypedData.TypedDataBuilder value) {
            instance.addItems(value);
        }

        /**
         * Replaces the item at index; null is rejected before the list is copied.
         */
        private void setItems(int index, TypedData value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65577, this, index, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureItemsIsMutable();
            items.set(index, value);
        }

        public static void removeItems(Batch instance, int index) {
            instance.removeItems(index);
        }

        /**
         * build() enforces Metadata's required fields; an incomplete builder throws and the batch
         * keeps its previous metadata.
         */
        private void setMetadata(Metadata.MetadataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65567, this, builderForValue) != null) {
                return;
            }
            metadata = builderForValue.build();
            bitField0_ |= 1;
        }

        /**
         * build() runs before set, so an incomplete item throws and the existing items stay as
         * they were.
         */
        private void setItems(int index, TypedData.TypedDataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65576, this, index, builderForValue) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.set(index, builderForValue.build());
        }

        /**
         * Same rule as Envelope's: stores value directly when metadata is absent or the shared
         * default, otherwise merges value's set fields over it with buildPartial.
         */
        private void mergeMetadata(Metadata value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65568, this, value) != null) {
                return;
            }
            Metadata current = metadata;
            if (current != null && current != Metadata.getDefaultInstance()) {
                metadata = Metadata.newBuilder(metadata).mergeFrom(value).buildPartial();
            } else {
                metadata = value;
            }
            bitField0_ |= 1;
        }

        /**
         * Appends in iteration order after making the list modifiable.
         */
        private void addAllItems(Iterable<? extends TypedData> values) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65585, this, values) != null) {
                return;
            }
            ensureItemsIsMutable();
            AbstractMessageLite.addAll(values, items);
        }

        /**
         * Later items shift down; an out-of-range index throws.
         */
        private void removeItems(int index) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(65575, this, index) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.remove(index);
        }

        public static Batch fromByteString(ByteString data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65571, null, data)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Replaces the token at index; null is rejected before copying, and an out-of-range index
         * throws from the list.
         */
        private void setTokens(int index, ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65550, this, index, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureTokensIsMutable();
            tokens.set(index, value);
        }

        /**
         * Parses one complete Batch and rejects a result whose metadata is missing or incomplete.
         */
        public static Batch fromBytes(byte[] data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65574, null, data)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Batch fromInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65572, null, input)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Batch fromInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65573, null, input, extensionRegistry)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Appends one token; null is rejected, and empty bytes are accepted as a zero-length token
         * that still writes its tag and length byte.
         */
        private void addTokens(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65553, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureTokensIsMutable();
            tokens.add(value);
        }

        /**
         * Appends the values in order after making tokens modifiable.
         */
        private void addAllTokens(Iterable<? extends ByteString> values) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65569, this, values) != null) {
                return;
            }
            ensureTokensIsMutable();
            AbstractMessageLite.addAll(values, tokens);
        }

        public TypedDataOrBuilder getItemsOrBuilder(int index) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeI(1048583, this, index)) != null) {
                return (TypedDataOrBuilder) result.objValue;
            }
            return items.get(index);
        }

        /**
         * Appends one finished item; null is rejected first.
         */
        private void addItems(TypedData value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65566, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureItemsIsMutable();
            items.add(value);
        }

        /**
         * Inserts at index, shifting later items up.
         */
        private void addItems(int index, TypedData value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65552, this, index, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            ensureItemsIsMutable();
            items.add(index, value);
        }

        /**
         * Builds the item first, so an incomplete builder throws before appending.
         */
        private void addItems(TypedData.TypedDataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65565, this, builderForValue) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.add(builderForValue.build());
        }

        private void addItems(int index, TypedData.TypedDataBuilder builderForValue) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeIL(65551, this, index, builderForValue) != null) {
                return;
            }
            ensureItemsIsMutable();
            items.add(index, builderForValue.build());
        }

        public static Batch fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65544, null, data, extensionRegistry)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Batch fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65549, null, data, extensionRegistry)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Length-prefixed read of one batch; null when the stream is already at its end.
         */
        public static Batch fromDelimitedInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65547, null, input)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Batch fromDelimitedInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65548, null, input, extensionRegistry)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Batch fromCodedInputStream(CodedInputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65545, null, input)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Batch fromCodedInputStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65546, null, input, extensionRegistry)) != null) {
                return (Batch) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for Batch; list readers return unmodifiable views and each change copies on
         * write first.
         */
        public static final class BatchBuilder extends GeneratedMessageLite.Builder<Batch, BatchBuilder> implements BatchOrBuilder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public boolean hasMetadata() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                    return result.booleanValue;
                }
                return ((Batch) this.instance).hasMetadata();
            }

            @Override
            public int getItemsCount() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                    return result.intValue;
                }
                return ((Batch) this.instance).getItemsCount();
            }

            @Override
            public Metadata getMetadata() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                    return (Metadata) result.objValue;
                }
                return ((Batch) this.instance).getMetadata();
            }

            @Override
            @SuppressWarnings("unchecked")
            public List<TypedData> getItemsList() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                    return (List<TypedData>) result.objValue;
                }
                // Unmodifiable view of the working items list.
                return Collections.unmodifiableList(((Batch) this.instance).getItemsList());
            }

            @Override
            public int getTokensCount() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                    return result.intValue;
                }
                return ((Batch) this.instance).getTokensCount();
            }

            @Override
            @SuppressWarnings("unchecked")
            public List<ByteString> getTokensList() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                    return (List<ByteString>) result.objValue;
                }
                // Unmodifiable view of the working token list.
                return Collections.unmodifiableList(((Batch) this.instance).getTokensList());
            }

            /**
             * Builds the sub-builder first; throws if its Metadata lacks version or signature.
             */
            public BatchBuilder setMetadata(Metadata.MetadataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048587, this, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.setMetadata((Batch) this.instance, value);
                return this;
            }

            /**
             * Replaces any earlier metadata with the given one.
             */
            public BatchBuilder setMetadata(Metadata value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048592, this, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.setMetadata((Batch) this.instance, value);
                return this;
            }

            /**
             * Appends the given items in order to the working copy.
             */
            public BatchBuilder addAllItems(Iterable<? extends TypedData> values) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048595, this, values)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.addAllItems((Batch) this.instance, values);
                return this;
            }

            @Override
            public TypedData getItems(int index) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048596, this, index)) != null) {
                    return (TypedData) result.objValue;
                }
                return ((Batch) this.instance).getItems(index);
            }

            @Override
            public ByteString getTokens(int index) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048597, this, index)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((Batch) this.instance).getTokens(index);
            }

            /**
             * Removes the item at index from the working copy.
             */
            public BatchBuilder removeItems(int index) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048598, this, index)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.removeItems((Batch) this.instance, index);
                return this;
            }

            /**
             * Empties the tokens; the batch stays buildable since tokens are optional.
             */
            public BatchBuilder clearTokens() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048599, this)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.clearTokens((Batch) this.instance);
                return this;
            }

            public BatchBuilder clearItems() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048600, this)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.clearItems((Batch) this.instance);
                return this;
            }

            /**
             * After clearing, build() fails until metadata is set again.
             */
            public BatchBuilder clearMetadata() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048601, this)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.clearMetadata((Batch) this.instance);
                return this;
            }

            /**
             * Leaves the batch buildable, since checksum is not required here.
             */
            public BatchBuilder clearChecksum() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048602, this)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.clearChecksum((Batch) this.instance);
                return this;
            }

            @Override
            public boolean hasData3() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048603, this)) != null) {
                    return result.booleanValue;
                }
                return ((Batch) this.instance).hasData3();
            }

            @Override
            public ByteString getData3() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048604, this)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((Batch) this.instance).getData3();
            }

            /**
             * The superclass creates the working instance from the default through
             * NEW_MUTABLE_INSTANCE before the hook runs.
             */
            public BatchBuilder() {
                super(Batch.defaultInstanceForBuilder());
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, context);
                    if ((context.flag & 1) != 0) {
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                    }
                }
            }

            /**
             * Merges value over the current metadata instead of replacing it.
             */
            public BatchBuilder mergeMetadata(Metadata value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048588, this, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.mergeMetadata((Batch) this.instance, value);
                return this;
            }

            /**
             * Appends one token; null is rejected after copyOnWrite.
             */
            public BatchBuilder addTokens(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048591, this, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.addTokens((Batch) this.instance, value);
                return this;
            }

            public BatchBuilder setChecksum(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048594, this, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.setChecksum((Batch) this.instance, value);
                return this;
            }

            /**
             * Replaces the token at index in the working copy.
             */
            public BatchBuilder setTokens(int index, ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048582, this, index, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.setTokens((Batch) this.instance, index, value);
                return this;
            }

            /**
             * Appends the tokens in order to the working copy.
             */
            public BatchBuilder addAllTokens(Iterable<? extends ByteString> values) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048593, this, values)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.addAllTokens((Batch) this.instance, values);
                return this;
            }

            public BatchBuilder addItems(TypedData value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048586, this, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.addItems((Batch) this.instance, value);
                return this;
            }

            public BatchBuilder setItems(int index, TypedData value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048590, this, index, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.setItems((Batch) this.instance, index, value);
                return this;
            }

            public BatchBuilder addItems(int index, TypedData value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048584, this, index, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.addItems((Batch) this.instance, index, value);
                return this;
            }

            public BatchBuilder setItems(int index, TypedData.TypedDataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048589, this, index, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.setItems((Batch) this.instance, index, value);
                return this;
            }

            public BatchBuilder addItems(TypedData.TypedDataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048585, this, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.addItems((Batch) this.instance, value);
                return this;
            }

            public BatchBuilder addItems(int index, TypedData.TypedDataBuilder value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeIL(1048583, this, index, value)) != null) {
                    return (BatchBuilder) result.objValue;
                }
                copyOnWrite();
                Batch.addItems((Batch) this.instance, index, value);
                return this;
            }
        }
    }

    /**
     * Read view of a batch or its builder; the checksum appears as hasData3 and getData3.
     */
    public interface BatchOrBuilder extends MessageLiteOrBuilder {
        boolean hasMetadata();

        int getItemsCount();

        Metadata getMetadata();

        List<TypedData> getItemsList();

        int getTokensCount();

        List<ByteString> getTokensList();

        TypedData getItems(int index);

        ByteString getTokens(int index);

        boolean hasData3();

        ByteString getData3();
    }

    /**
     * Message pairing an unsigned type code (field 1) with data bytes (field 2); both are
     * required, so each item inside an Envelope or Batch must carry both.
     */
    public static final class TypedData extends GeneratedMessageLite<TypedData, TypedData.TypedDataBuilder> implements TypedDataOrBuilder {
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int DATA_FIELD_NUMBER = 2;
        public static volatile Parser<TypedData> PARSER;
        public static final TypedData DEFAULT_INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Presence bits: 1 type, 2 data.
         */
        public int bitField0_;
        public int type;
        public byte memoizedIsInitialized = -1;
        /**
         * Starts empty; clearData restores the default's value.
         */
        public ByteString data = ByteString.EMPTY;

        static {
            // The default instance stays null when the clinit interceptor takes over initialisation.
            TypedData defaultInstance = null;
            // Class-init handshake of the same shape, with this class's own arguments.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initDefault: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-912508272, "Lg/c/f0/g/d/m/a$h;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-912508272, "Lg/c/f0/g/d/m/a$h;");
                            break initDefault;
                        }
                    }
                }
                // Built and frozen only without a takeover.
                defaultInstance = new TypedData();
                defaultInstance.makeImmutable();
            }
            DEFAULT_INSTANCE = defaultInstance;
        }

        public TypedData() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                }
            }
        }

        public static TypedData defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Drops bit 2 and restores the default's data, empty for the built-in default.
         */
        private void clearData() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65539, this) != null) {
                return;
            }
            bitField0_ &= ~2;
            data = getDefaultInstance().getData();
        }

        /**
         * Drops bit 1 and zeroes the type.
         */
        private void clearType() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65540, this) != null) {
                return;
            }
            bitField0_ &= ~1;
            type = 0;
        }

        public static TypedData getDefaultInstance() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65541, null)) != null) {
                return (TypedData) result.objValue;
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Fresh builder; build() fails until both type and data are set.
         */
        public static TypedDataBuilder newBuilder() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65542, null)) != null) {
                return (TypedDataBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }

        @SuppressWarnings("unchecked")
        public static Parser<TypedData> parser() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65543, null)) != null) {
                return (Parser<TypedData>) result.objValue;
            }
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Bridge to the private clearData for TypedDataBuilder.
         */
        public static void clearData(TypedData instance) {
            instance.clearData();
        }

        public static void clearType(TypedData instance) {
            instance.clearType();
        }

        /**
         * Copies prototype's set fields into a fresh builder through the merge visitor.
         */
        public static TypedDataBuilder newBuilder(TypedData prototype) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65560, null, prototype)) != null) {
                return (TypedDataBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Tests bit value 2.
         */
        @Override
        public boolean hasData() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 2) == 2;
        }

        /**
         * Tests bit value 1.
         */
        @Override
        public boolean hasType() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 1) == 1;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLLL(1048578, this, method, arg0, arg1)) != null) {
                return result.objValue;
            }
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new TypedData();
                // Requires type, then data; an item with data but no type returns null at the
                // first check.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    boolean shouldMemoize = (Boolean) arg0;
                    if (!hasType()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasData()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                // No repeated fields to freeze.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new TypedDataBuilder();
                // Merge takes other's type and data where other has them; equality compares
                // presence and values.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    TypedData other = (TypedData) arg1;
                    type = visitor.visitInt(hasType(), type, other.hasType(), other.type);
                    data = visitor.visitByteString(hasData(), data, other.hasData(), other.data);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parse loop; a field that appears twice keeps its last value.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8, field 1 as a varint: the type code, read as unsigned
                                // 32-bit.
                                if (tag == 8) {
                                    bitField0_ |= 1;
                                    type = input.readUInt32();
                                    continue;
                                }
                                // Tag 18, field 2 length-delimited: the data bytes.
                                if (tag == 18) {
                                    bitField0_ |= 2;
                                    data = input.readBytes();
                                    continue;
                                }
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (TypedData.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public ByteString getData() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                return (ByteString) result.objValue;
            }
            return data;
        }

        /**
         * Type 1 and 10 bytes of data cost 2 (tag, one varint byte) plus 12 (tag, length, ten
         * bytes), 14 in all; as an Envelope item it adds a further tag and length byte, 16.
         */
        @Override
        public int getSerializedSize() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                return result.intValue;
            }
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeUInt32Size(1, type);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, data);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * 0 when unset; check hasType to tell the two apart.
         */
        @Override
        public int getType() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                return result.intValue;
            }
            return type;
        }

        /**
         * Writes type then data, each only when its bit is set, then unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048582, this, output) != null) {
                return;
            }
            if ((bitField0_ & 1) == 1) {
                output.writeUInt32(1, type);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBytes(2, data);
            }
            unknownFields.writeTo(output);
        }

        public static void setType(TypedData instance, int value) {
            instance.setType(value);
        }

        /**
         * Rejects null before setting bit 2; empty bytes count as present.
         */
        private void setData(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65558, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            bitField0_ |= 2;
            this.data = value;
        }

        public static void setData(TypedData instance, ByteString value) {
            instance.setData(value);
        }

        /**
         * Any int is accepted; negative types are written as five-byte unsigned varints.
         */
        private void setType(int value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(65551, this, value) != null) {
                return;
            }
            bitField0_ |= 1;
            type = value;
        }

        /**
         * Parses one complete TypedData and rejects a result missing type or data.
         */
        public static TypedData fromBytes(byte[] data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65557, null, data)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TypedData fromByteString(ByteString data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65544, null, data)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TypedData fromInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65555, null, input)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TypedData fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65545, null, data, extensionRegistry)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TypedData fromInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65556, null, input, extensionRegistry)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TypedData fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65550, null, data, extensionRegistry)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Length-prefixed read of one item; null when the stream is already at its end.
         */
        public static TypedData fromDelimitedInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65548, null, input)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TypedData fromDelimitedInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65549, null, input, extensionRegistry)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TypedData fromCodedInputStream(CodedInputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65546, null, input)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static TypedData fromCodedInputStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65547, null, input, extensionRegistry)) != null) {
                return (TypedData) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for TypedData; setters and clears copy the working instance on write first.
         */
        public static final class TypedDataBuilder extends GeneratedMessageLite.Builder<TypedData, TypedDataBuilder> implements TypedDataOrBuilder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public boolean hasData() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                    return result.booleanValue;
                }
                return ((TypedData) this.instance).hasData();
            }

            @Override
            public boolean hasType() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                    return result.booleanValue;
                }
                return ((TypedData) this.instance).hasType();
            }

            /**
             * Null is rejected after copyOnWrite with NullPointerException.
             */
            public TypedDataBuilder setData(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048578, this, value)) != null) {
                    return (TypedDataBuilder) result.objValue;
                }
                copyOnWrite();
                TypedData.setData((TypedData) this.instance, value);
                return this;
            }

            /**
             * Chainable; the presence bit is set even for 0.
             */
            public TypedDataBuilder setType(int value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048579, this, value)) != null) {
                    return (TypedDataBuilder) result.objValue;
                }
                copyOnWrite();
                TypedData.setType((TypedData) this.instance, value);
                return this;
            }

            @Override
            public ByteString getData() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((TypedData) this.instance).getData();
            }

            @Override
            public int getType() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                    return result.intValue;
                }
                return ((TypedData) this.instance).getType();
            }

            /**
             * After clearing, build() fails until data is set again.
             */
            public TypedDataBuilder clearData() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
                    return (TypedDataBuilder) result.objValue;
                }
                copyOnWrite();
                TypedData.clearData((TypedData) this.instance);
                return this;
            }

            /**
             * After clearing, build() fails until a type is set again.
             */
            public TypedDataBuilder clearType() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
                    return (TypedDataBuilder) result.objValue;
                }
                copyOnWrite();
                TypedData.clearType((TypedData) this.instance);
                return this;
            }

            /**
             * The superclass creates the working instance from the default through
             * NEW_MUTABLE_INSTANCE before the hook runs.
             */
            public TypedDataBuilder() {
                super(TypedData.defaultInstanceForBuilder());
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, context);
                    if ((context.flag & 1) != 0) {
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                    }
                }
            }
        }
    }

    /**
     * Read view shared by TypedData and its builder.
     */
    public interface TypedDataOrBuilder extends MessageLiteOrBuilder {
        boolean hasData();

        boolean hasType();

        ByteString getData();

        int getType();
    }

    /**
     * Message holding a signed version (field 1, int32) and signature bytes (field 2), both
     * required; Envelope and Batch embed it and require it complete.
     */
    public static final class Metadata extends GeneratedMessageLite<Metadata, Metadata.MetadataBuilder> implements MetadataOrBuilder {
        public static final int VERSION_FIELD_NUMBER = 1;
        public static final int SIGNATURE_FIELD_NUMBER = 2;
        public static volatile Parser<Metadata> PARSER;
        public static final Metadata DEFAULT_INSTANCE;
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Presence bits: 1 version, 2 signature.
         */
        public int bitField0_;
        /**
         * Signed, unlike the unsigned counters elsewhere in this file: encoded with int32 rules,
         * so a negative version takes ten varint bytes.
         */
        public int version;
        public byte memoizedIsInitialized = -1;
        public ByteString signature = ByteString.EMPTY;

        static {
            // The default instance stays null when the clinit interceptor takes over initialisation.
            Metadata defaultInstance = null;
            // Class-init handshake of the same shape, with this class's own arguments.
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            initDefault: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-912508210, "Lg/c/f0/g/d/m/a$j;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-912508210, "Lg/c/f0/g/d/m/a$j;");
                            break initDefault;
                        }
                    }
                }
                // Built and frozen only without a takeover; Envelope and Batch hand this default
                // out when their metadata is unset.
                defaultInstance = new Metadata();
                defaultInstance.makeImmutable();
            }
            DEFAULT_INSTANCE = defaultInstance;
        }

        public Metadata() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext context = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65537, context);
                if ((context.flag & 1) != 0) {
                    context.thisArg = this;
                    interceptable.invokeInitBody(65537, context);
                }
            }
        }

        public static Metadata defaultInstanceForBuilder() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Drops bit 1 and zeroes the version.
         */
        private void clearVersion() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65539, this) != null) {
                return;
            }
            bitField0_ &= ~1;
            version = 0;
        }

        /**
         * Drops bit 2 and restores the default's signature, empty for the built-in default.
         */
        private void clearSignature() {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeV(65540, this) != null) {
                return;
            }
            bitField0_ &= ~2;
            signature = getDefaultInstance().getSignature();
        }

        public static Metadata getDefaultInstance() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65541, null)) != null) {
                return (Metadata) result.objValue;
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Fresh builder; build() fails until both version and signature are set.
         */
        public static MetadataBuilder newBuilder() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65542, null)) != null) {
                return (MetadataBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder();
        }

        @SuppressWarnings("unchecked")
        public static Parser<Metadata> parser() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(65543, null)) != null) {
                return (Parser<Metadata>) result.objValue;
            }
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void setVersion(Metadata instance, int value) {
            instance.setVersion(value);
        }

        public static void clearSignature(Metadata instance) {
            instance.clearSignature();
        }

        /**
         * Copies prototype's set fields into a fresh builder through the merge visitor; Envelope
         * and Batch use this in mergeMetadata.
         */
        public static MetadataBuilder newBuilder(Metadata prototype) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65560, null, prototype)) != null) {
                return (MetadataBuilder) result.objValue;
            }
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        @Override
        public ByteString getSignature() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                return (ByteString) result.objValue;
            }
            return signature;
        }

        /**
         * Tests bit value 1.
         */
        @Override
        public boolean hasVersion() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 1) == 1;
        }

        @Override
        public int getVersion() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                return result.intValue;
            }
            return version;
        }

        /**
         * Tests bit value 2.
         */
        @Override
        public boolean hasSignature() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                return result.booleanValue;
            }
            return (bitField0_ & 2) == 2;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLLL(1048580, this, method, arg0, arg1)) != null) {
                return result.objValue;
            }
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Metadata();
                // Requires version, then signature; a Metadata from a partial parse with only a
                // version returns null at the second check.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) {
                        return DEFAULT_INSTANCE;
                    }
                    if (isInitialized == 0) {
                        return null;
                    }
                    boolean shouldMemoize = (Boolean) arg0;
                    if (!hasVersion()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasSignature()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) {
                        memoizedIsInitialized = 1;
                    }
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new MetadataBuilder();
                // Merge takes other's version and signature where other has them; this is what
                // combines repeated metadata occurrences in Envelope and Batch.
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Metadata other = (Metadata) arg1;
                    version = visitor.visitInt(hasVersion(), version, other.hasVersion(), other.version);
                    signature = visitor.visitByteString(hasSignature(), signature, other.hasSignature(), other.signature);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                // Parse loop; a field that appears twice keeps its last value.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            if (tag != 0) {
                                // Tag 8 read with readInt32, so a ten-byte negative varint comes
                                // back as the original negative int.
                                if (tag == 8) {
                                    bitField0_ |= 1;
                                    version = input.readInt32();
                                    continue;
                                }
                                // Tag 18, field 2 length-delimited: the signature bytes.
                                if (tag == 18) {
                                    bitField0_ |= 2;
                                    signature = input.readBytes();
                                    continue;
                                }
                                if (parseUnknownField(tag, input)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    break;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Metadata.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Version 2 and a 64-byte signature cost 2 plus 1+1+64 = 66, 68 in all; a version of -1
         * alone would cost 11, a tag plus ten varint bytes.
         */
        @Override
        public int getSerializedSize() {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
                return result.intValue;
            }
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            int size = 0;
            if ((bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, version);
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, signature);
            }
            size += unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * Writes version with int32 encoding, then signature, each only when set, then unknown
         * fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(1048582, this, output) != null) {
                return;
            }
            if ((bitField0_ & 1) == 1) {
                output.writeInt32(1, version);
            }
            if ((bitField0_ & 2) == 2) {
                output.writeBytes(2, signature);
            }
            unknownFields.writeTo(output);
        }

        public static void clearVersion(Metadata instance) {
            instance.clearVersion();
        }

        /**
         * Rejects null before setting bit 2; empty bytes count as present.
         */
        private void setSignature(ByteString value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeL(65558, this, value) != null) {
                return;
            }
            if (value == null) {
                throw null;
            }
            bitField0_ |= 2;
            this.signature = value;
        }

        public static void setSignature(Metadata instance, ByteString value) {
            instance.setSignature(value);
        }

        /**
         * Any int is accepted; negative values cost ten bytes on the wire.
         */
        private void setVersion(int value) {
            Interceptable interceptable = $ic;
            if (interceptable != null && interceptable.invokeI(65551, this, value) != null) {
                return;
            }
            bitField0_ |= 1;
            version = value;
        }

        /**
         * Parses one complete Metadata and rejects a result missing version or signature.
         */
        public static Metadata fromBytes(byte[] data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65557, null, data)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Metadata fromByteString(ByteString data) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65544, null, data)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Metadata fromInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65555, null, input)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Metadata fromByteString(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65545, null, data, extensionRegistry)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Metadata fromInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65556, null, input, extensionRegistry)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Metadata fromBytes(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65550, null, data, extensionRegistry)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Length-prefixed read; null when the stream is already at its end.
         */
        public static Metadata fromDelimitedInputStream(InputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65548, null, input)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Metadata fromDelimitedInputStream(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65549, null, input, extensionRegistry)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Metadata fromCodedInputStream(CodedInputStream input) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeL(65546, null, input)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Metadata fromCodedInputStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            InterceptResult result;
            Interceptable interceptable = $ic;
            if (interceptable != null && (result = interceptable.invokeLL(65547, null, input, extensionRegistry)) != null) {
                return (Metadata) result.objValue;
            }
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for Metadata; setters and clears copy the working instance on write first.
         */
        public static final class MetadataBuilder extends GeneratedMessageLite.Builder<Metadata, MetadataBuilder> implements MetadataOrBuilder {
            public static Interceptable $ic;
            public transient FieldHolder $fh;

            @Override
            public ByteString getSignature() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
                    return (ByteString) result.objValue;
                }
                return ((Metadata) this.instance).getSignature();
            }

            @Override
            public boolean hasVersion() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
                    return result.booleanValue;
                }
                return ((Metadata) this.instance).hasVersion();
            }

            @Override
            public int getVersion() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
                    return result.intValue;
                }
                return ((Metadata) this.instance).getVersion();
            }

            @Override
            public boolean hasSignature() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
                    return result.booleanValue;
                }
                return ((Metadata) this.instance).hasSignature();
            }

            /**
             * Null is rejected after copyOnWrite with NullPointerException.
             */
            public MetadataBuilder setSignature(ByteString value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeL(1048580, this, value)) != null) {
                    return (MetadataBuilder) result.objValue;
                }
                copyOnWrite();
                Metadata.setSignature((Metadata) this.instance, value);
                return this;
            }

            /**
             * Chainable; negative versions are accepted.
             */
            public MetadataBuilder setVersion(int value) {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeI(1048581, this, value)) != null) {
                    return (MetadataBuilder) result.objValue;
                }
                copyOnWrite();
                Metadata.setVersion((Metadata) this.instance, value);
                return this;
            }

            /**
             * After clearing, build() fails until a version is set again.
             */
            public MetadataBuilder clearVersion() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
                    return (MetadataBuilder) result.objValue;
                }
                copyOnWrite();
                Metadata.clearVersion((Metadata) this.instance);
                return this;
            }

            /**
             * After clearing, build() fails until a signature is set again.
             */
            public MetadataBuilder clearSignature() {
                InterceptResult result;
                Interceptable interceptable = $ic;
                if (interceptable != null && (result = interceptable.invokeV(1048583, this)) != null) {
                    return (MetadataBuilder) result.objValue;
                }
                copyOnWrite();
                Metadata.clearSignature((Metadata) this.instance);
                return this;
            }

            /**
             * The superclass creates the working instance from the default through
             * NEW_MUTABLE_INSTANCE before the hook runs.
             */
            public MetadataBuilder() {
                super(Metadata.defaultInstanceForBuilder());
                Interceptable interceptable = $ic;
                if (interceptable != null) {
                    InitContext context = TitanRuntime.newInitContext();
                    interceptable.invokeUnInit(65536, context);
                    if ((context.flag & 1) != 0) {
                        context.thisArg = this;
                        interceptable.invokeInitBody(65536, context);
                    }
                }
            }
        }
    }

    /**
     * Read view shared by Metadata and its builder.
     */
    public interface MetadataOrBuilder extends MessageLiteOrBuilder {
        ByteString getSignature();

        boolean hasVersion();

        int getVersion();

        boolean hasSignature();
    }
}
