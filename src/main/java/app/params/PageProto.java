/*
 * Defines six protocol buffer lite message classes: Payload, PageKey, PageDescriptor, PageData,
 * BatchRequest and PageResponse, each with a read-only OrBuilder interface and a nested builder.
 * Every message keeps its scalar fields next to a bitField presence mask, writes set fields in
 * field-number order, and reads them back in a tag loop inside dynamicMethod. BatchRequest and
 * PageResponse embed a PageKey as field 1 and hold lists of PageData, which they parse with
 * PageKey.parser() and PageData.parser(). The static parse and builder methods hand the shared
 * DEFAULT_INSTANCE to the library. The library then calls dynamicMethod back to create, merge,
 * read, check and freeze instances. Required-field rules live only in each IS_INITIALIZED branch,
 * and the library applies them after parsing and in build().
 */
package app.params;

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

/**
 * Outer holder with no state of its own. It only groups the nested message types and their
 * OrBuilder interfaces, which refer to each other by simple name: BatchRequest and PageResponse
 * use PageKey and PageData.
 */
public final class PageProto {
    public PageProto() {
    }

    /**
     * Registers nothing, because no message here declares extension fields, so the registry comes
     * back unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    /**
     * Read-only view shared by Payload and PayloadBuilder, so code that only reads data2 can
     * accept either the message or its builder.
     */
    public interface PayloadOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasData2();
        ByteString getData2();
    }

    /**
     * Message with one bytes field, numbered 1, which IS_INITIALIZED treats as required. Presence
     * is tracked by bit 1 of bitField rather than by comparing data2_ with the empty default, so
     * an explicitly set empty ByteString still counts as present and is written out.
     */
    public  static final class Payload extends
            GeneratedMessageLite<
                    Payload, Payload.PayloadBuilder> implements
            PayloadOrBuilder {
        /**
         * Starts data2_ as ByteString.EMPTY, so getData2 never returns null even when the field
         * was never set. hasData2 stays false because bitField starts at 0.
         */
        public Payload() {
            data2_ = ByteString.EMPTY;
        }
        /**
         * Presence mask in which bit 1 marks data2 as set. writeTo, getSerializedSize and the
         * required-field check all read this bit, so a value stored in data2_ without the bit is
         * neither written nor counted as present.
         */
        public int bitField;
        public static final int DATA_FIELD_NUMBER = 1;
        public ByteString data2_;
        // -1 = not yet checked, 0 = missing required fields, 1 = initialized
        public byte memoizedIsInitialized = -1;

        @Override
        public boolean hasData2() {
            return ((bitField & 1) == 1);
        }
        @Override
        public  ByteString getData2() {
            return data2_;
        }
        /**
         * throw null raises a NullPointerException, so a null value is rejected before bitField or
         * data2_ change. The method is private and is reached through PayloadBuilder.setData2,
         * after copyOnWrite.
         */
        private void setData2(ByteString value) {
            if (value == null) {
                throw null;
            }
            bitField |= 1;
            data2_ = value;
        }
        /**
         * Clears bit 1 and copies the default instance's data2, which is the ByteString.EMPTY set
         * by its constructor. After this call writeTo emits nothing for field 1 and the message
         * fails the required-field check.
         */
        private void clearData() {
            bitField = (bitField & ~1);
            data2_ = getDefaultInstance().getData2();
        }

        /**
         * Writes field 1 only when its bit is set, then re-emits the unrecognized fields kept
         * during parsing, so unknown data survives a parse-then-write round trip.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField & 1) == 1)) {
                output.writeBytes(1, data2_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * The result is cached in memoizedSerializedSize, where -1 means not yet computed.
         * Example: a 3-byte data2 costs 1 tag byte, 1 length byte and 3 data bytes, so the size is
         * 5 when there are no unknown fields.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.computeBytesSize(1, data2_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Every parseFrom overload passes DEFAULT_INSTANCE to the library, which gets a fresh
         * instance through NEW_MUTABLE_INSTANCE and fills it through MERGE_FROM_STREAM. It then
         * throws InvalidProtocolBufferException if the IS_INITIALIZED check fails, which here
         * means data2 is missing.
         */
        public static   Payload parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * The registry reaches MERGE_FROM_STREAM as its second argument, but Payload has no nested
         * message field that would use it.
         */
        public static   Payload parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Same as the ByteString form, but reads straight from the array; the whole array must
         * hold exactly one message.
         */
        public static   Payload parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   Payload parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream up to its end and treats all of it as a single message. When several
         * messages share one stream, use parseDelimitedFrom instead.
         */
        public static   Payload parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   Payload parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Expects a varint length prefix before the message bytes, as written by writeDelimitedTo,
         * and consumes only that many bytes, so the stream is left at the start of the next
         * message.
         */
        public static   Payload parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static   Payload parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads from the stream's current position until a zero tag or the end of input, and
         * advances the caller's stream past everything consumed.
         */
        public static   Payload parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   Payload parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * toBuilder runs NEW_BUILDER and then merges the default into the new builder, so the
         * returned builder has no field set.
         */
        public static PayloadBuilder newBuilder() {
            return (PayloadBuilder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges prototype into an empty builder through the VISIT branch, so every field the
         * prototype has set is copied together with its presence bit.
         */
        public static PayloadBuilder newBuilder(Payload prototype) {
            return (PayloadBuilder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Mutable front for Payload. Each setter first calls copyOnWrite, which swaps in a copy of
         * the held instance if build() already handed that instance out, and then calls the
         * message's private setter. Reads go straight to the held instance.
         */
        public static final class PayloadBuilder extends
                GeneratedMessageLite.Builder<
                        Payload, PayloadBuilder> implements
                PayloadOrBuilder {
            /**
             * The base class keeps DEFAULT_INSTANCE and obtains its working instance from it
             * through dynamicMethod.
             */
            public PayloadBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasData2() {
                return instance.hasData2();
            }
            @Override
            public  ByteString getData2() {
                return instance.getData2();
            }
            /**
             * Returns this so calls can chain. A null value throws NullPointerException from the
             * message's setter after copyOnWrite has already run.
             */
            public PayloadBuilder setData2(ByteString value) {
                copyOnWrite();
                instance.setData2(value);
                return this;
            }
            /**
             * Unsets data2, which makes a later build() fail the required-field check until
             * setData2 is called again.
             */
            public PayloadBuilder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        /**
         * Single entry point the library uses for every per-type operation. Each MethodToInvoke
         * constant selects one branch, and any constant not handled here ends in
         * UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Empty instance used for parsing and by builders: bitField is 0 and data2_ is
                // ByteString.EMPTY.
                case NEW_MUTABLE_INSTANCE: {
                    return new Payload();
                }
                // Returns a non-null object when the message is initialized and null when a
                // required field is missing. The memo byte short-circuits repeat checks, and arg0
                // says whether the verdict may be cached.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    // data2 is the only required field, so a message without bit 1 fails here, and
                    // build() and parseFrom reject it.
                    if (!hasData2()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                // Nothing to freeze, because Payload has no repeated field.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new PayloadBuilder();
                }
                // Used both for merging and for comparison. With MergeFromVisitor, other's data2
                // replaces this one's only when other has it set. The presence bits are then ORed
                // so that a field set on either side stays marked. Any other visitor leaves
                // bitField alone.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    Payload other = (Payload) arg1;
                    data2_ = visitor.visitByteString(
                            hasData2(), data2_,
                            other.hasData2(), other.data2_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                // Tag loop that reads fields into this instance. A tag packs the field number and
                // wire type as (number << 3) | type, so 10 is field 1 with wire type 2
                // (length-delimited). Tag 0 means end of input. Any other tag goes to
                // parseUnknownField, which keeps the field and returns false on an end-group tag,
                // which also ends the loop.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Java matches case labels regardless of their order, so this
                                // default runs only for tags not listed after it.
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // A second field-1 entry overwrites the first, so the last
                                // occurrence on the wire wins, which is the protobuf rule for
                                // singular scalar fields.
                                case 10: {
                                    bitField |= 1;
                                    data2_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors travel
                        // inside a RuntimeException. setUnfinishedMessage attaches this partly
                        // filled instance, holding every field read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures are turned into InvalidProtocolBufferException first,
                        // keeping the message text, so callers see a single exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // MERGE_FROM_STREAM has no return of its own and falls through to this case after
                // its loop, so a completed merge returns DEFAULT_INSTANCE.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // Double-checked locking on the class monitor. PARSER is volatile, so the
                // unsynchronized first read sees either null or a fully built parser. The second
                // check inside the lock stops two threads from each creating one.
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (Payload.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Shared empty instance, created when the class initializes and frozen by makeImmutable.
         * Parsing, builders, getDefaultInstance and clearData all start from it.
         */
        public static final  Payload DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Payload();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Payload getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Filled lazily by GET_PARSER and null until the first parser() call.
         */
        public static volatile Parser<Payload> PARSER;

        /**
         * getParserForType dispatches to GET_PARSER, so the first call creates the shared parser
         * and later calls reuse it.
         */
        public static Parser<Payload> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by PageKey and PageKeyBuilder. BatchRequest and PageResponse return a
     * PageKey from their getPage.
     */
    public interface PageKeyOrBuilder
            extends MessageLiteOrBuilder {

        ByteString getKey();

        boolean hasOffset();
        int getOffset();

        boolean hasKey();
    }

    /**
     * Message pairing a signed 32-bit offset (field 1, bit 1) with a bytes key (field 2, bit 2).
     * IS_INITIALIZED requires both. It is embedded as field 1 of BatchRequest and of PageResponse.
     */
    public  static final class PageKey extends
            GeneratedMessageLite<
                    PageKey, PageKey.PageKeyBuilder> implements
            PageKeyOrBuilder {
        public PageKey() {
            key_ = ByteString.EMPTY;
        }
        /**
         * Bit 1 marks offset as set and bit 2 marks key. Example: after setOffset(0) alone the
         * mask is 1, and offset 0 is still written, because presence comes from the bit and not
         * from the value.
         */
        public int bitField;
        public static final int OFFSET_FIELD_NUMBER = 1;
        public int offset_;
        public static final int KEY_FIELD_NUMBER = 2;
        public ByteString key_;
        // -1 = not yet checked, 0 = missing required fields, 1 = initialized
        public byte memoizedIsInitialized = -1;

        @Override
        public ByteString getKey() {
            return key_;
        }
        /**
         * Rejects null with a NullPointerException before bitField changes, so a failed call
         * leaves the message as it was.
         */
        private void setKey(ByteString value) {
            if (value == null) {
                throw null;
            }
            bitField |= 2;
            key_ = value;
        }
        /**
         * Clears bit 2 and takes the default instance's empty key, so getKey afterwards returns
         * ByteString.EMPTY rather than null.
         */
        private void clearKey() {
            bitField = (bitField & ~2);
            key_ = getDefaultInstance().getKey();
        }

        @Override
        public boolean hasOffset() {
            return ((bitField & 1) == 1);
        }
        @Override
        public  int getOffset() {
            return offset_;
        }
        /**
         * Accepts any int, including negative values, which cost the most bytes on the wire (see
         * writeTo).
         */
        private void setOffset(int value) {
            bitField |= 1;
            offset_ = value;
        }
        /**
         * Resets the value to 0 and clears bit 1. getOffset then returns 0, but hasOffset is
         * false, so the message fails the required-field check.
         */
        private void clearOffset() {
            bitField = (bitField & ~1);
            offset_ = 0;
        }

        @Override
        public boolean hasKey() {
            return ((bitField & 2) == 2);
        }

        /**
         * Fields are written in ascending number order. offset uses int32 varint encoding, in
         * which a negative value is sign-extended to 64 bits and takes 10 bytes, while 300 takes 2
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField & 1) == 1)) {
                output.writeInt32(1, offset_);
            }
            if (((bitField & 2) == 2)) {
                output.writeBytes(2, key_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: offset 5 and a 3-byte key give 2 bytes for field 1 (tag plus a one-byte varint)
         * and 5 for field 2 (tag, length 3, data), so 7 in total. Offset -1 alone would give 1 +
         * 10 = 11.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.computeInt32Size(1, offset_);
            }
            if (((bitField & 2) == 2)) {
                size += CodedOutputStream.computeBytesSize(2, key_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing fails with InvalidProtocolBufferException when offset or key is missing, because
         * the library runs the IS_INITIALIZED branch on the result.
         */
        public static   PageKey parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * The registry is passed into MERGE_FROM_STREAM, but PageKey reads only scalar fields, so
         * it has no effect.
         */
        public static   PageKey parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageKey parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   PageKey parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageKey parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageKey parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads one length-prefixed PageKey and consumes exactly its bytes.
         */
        public static   PageKey parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageKey parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   PageKey parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageKey parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with neither offset nor key set, so build() throws until both have
         * been set.
         */
        public static PageKeyBuilder newBuilder() {
            return (PageKeyBuilder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies every field the prototype has set, along with its presence bits, into a fresh
         * builder.
         */
        public static PageKeyBuilder newBuilder(PageKey prototype) {
            return (PageKeyBuilder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Chaining builder over a private PageKey instance. Its setters run copyOnWrite first, so
         * a PageKey returned by an earlier build() is not changed by later calls.
         */
        public static final class PageKeyBuilder extends
                GeneratedMessageLite.Builder<
                        PageKey, PageKeyBuilder> implements
                PageKeyOrBuilder {
            public PageKeyBuilder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public ByteString getKey() {
                return instance.getKey();
            }
            /**
             * A null value throws NullPointerException. Otherwise the ByteString is stored as
             * given, which is enough because ByteString contents cannot change.
             */
            public PageKeyBuilder setKey(ByteString value) {
                copyOnWrite();
                instance.setKey(value);
                return this;
            }
            public PageKeyBuilder clearKey() {
                copyOnWrite();
                instance.clearKey();
                return this;
            }

            @Override
            public boolean hasOffset() {
                return instance.hasOffset();
            }
            @Override
            public  int getOffset() {
                return instance.getOffset();
            }
            /**
             * Returns this for chaining. For example, newBuilder().setOffset(0).setKey(k).build()
             * yields a message that passes the required-field check, since both bits are set.
             */
            public PageKeyBuilder setOffset(int value) {
                copyOnWrite();
                instance.setOffset(value);
                return this;
            }
            /**
             * Unsets offset, so build() throws until setOffset is called again.
             */
            public PageKeyBuilder clearOffset() {
                copyOnWrite();
                instance.clearOffset();
                return this;
            }

            @Override
            public boolean hasKey() {
                return instance.hasKey();
            }
        }

        /**
         * Same dispatch as in the other messages. The branches differ only in the two fields,
         * their tags and their encodings.
         */
        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PageKey();
                }
                // Offset is checked before key. Whichever required field is missing first causes a
                // cached 0 (when caching is allowed) and a null return.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasOffset()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasKey()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new PageKeyBuilder();
                }
                // Example merge: this has offset 3 (mask 1) and other has key k (mask 2). After
                // the visit, offset stays 3, key becomes k and the mask becomes 1 | 2 = 3, so the
                // merged message passes the required-field check.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PageKey other = (PageKey) arg1;
                    offset_ = visitor.visitInt(
                            hasOffset(), offset_,
                            other.hasOffset(), other.offset_);
                    key_ = visitor.visitByteString(
                            hasKey(), key_,
                            other.hasKey(), other.key_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {

                        bitField |= other.bitField;
                    }
                    return this;
                }
                // Tag 8 is field 1 as a varint ((1 << 3) | 0) and tag 18 is field 2
                // length-delimited ((2 << 3) | 2). A field number paired with a different wire
                // type, such as 10, falls to parseUnknownField instead of filling a field.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    bitField |= 1;
                                    // readInt32 reads a varint and keeps its low 32 bits, so the
                                    // 10-byte form of a negative number comes back as the same
                                    // negative int.
                                    offset_ = input.readInt32();
                                    break;
                                }
                                case 18: {
                                    bitField |= 2;
                                    key_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Fields read before the failure stay in this instance, and that is the
                        // message setUnfinishedMessage exposes to the caller.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Each message class locks on its own class object, so building the PageKey
                    // parser does not wait on the other messages' parsers.
                    if (PARSER == null) {    synchronized (PageKey.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen empty PageKey. BatchRequest.getPage and PageResponse.getPage return it when no
         * page is held.
         */
        public static final  PageKey DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PageKey();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PageKey getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PageKey> PARSER;

        /**
         * BatchRequest and PageResponse pass this parser to readMessage when they read their field
         * 1.
         */
        public static Parser<PageKey> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by PageDescriptor and its builder, covering the index and description
     * fields.
     */
    public interface PageDescriptorOrBuilder
            extends MessageLiteOrBuilder {

        boolean hasIndex();
        int getIndex();

        boolean hasDescription();
        ByteString getDescription();
    }

    /**
     * Message with an unsigned 32-bit index (field 1, bit 1) and a bytes description (field 2, bit
     * 2). IS_INITIALIZED requires both.
     */
    public  static final class PageDescriptor extends
            GeneratedMessageLite<
                    PageDescriptor, PageDescriptor.PageDescriptorBuilder> implements
            PageDescriptorOrBuilder {
        public PageDescriptor() {
            description_ = ByteString.EMPTY;
        }
        /**
         * Bit 1 marks index and bit 2 marks description. Both must be set for build() and for
         * parsing to succeed.
         */
        public int bitField;
        public static final int INDEX_FIELD_NUMBER = 1;
        public int index_;
        // -1 = not yet checked, 0 = missing required fields, 1 = initialized
        public byte memoizedIsInitialized = -1;

        @Override
        public boolean hasIndex() {
            return ((bitField & 1) == 1);
        }
        @Override
        public  int getIndex() {
            return index_;
        }
        /**
         * Java has no unsigned int, so an index above Integer.MAX_VALUE is held as a negative int.
         * writeTo encodes it as unsigned, so -1 becomes the 5-byte varint of 4294967295.
         */
        private void setIndex(int value) {
            bitField |= 1;
            index_ = value;
        }
        /**
         * Resets index to 0 and clears bit 1, so the message fails its required-field check until
         * setIndex runs again.
         */
        private void clearIndex() {
            bitField = (bitField & ~1);
            index_ = 0;
        }

        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        public ByteString description_;

        @Override
        public boolean hasDescription() {
            return ((bitField & 2) == 2);
        }

        @Override
        public ByteString getDescription() {
            return description_;
        }
        /**
         * Rejects null with NullPointerException. An empty ByteString is accepted and still sets
         * bit 2, so it counts as present.
         */
        private void setDescription(ByteString value) {
            if (value == null) {
                throw null;
            }
            bitField |= 2;
            description_ = value;
        }
        private void clearDescription() {
            bitField = (bitField & ~2);
            description_ = getDefaultInstance().getDescription();
        }

        /**
         * uint32 encoding never exceeds 5 bytes, unlike PageKey's int32 offset, because negative
         * values are not sign-extended to 64 bits.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField & 1) == 1)) {
                output.writeUInt32(1, index_);
            }
            if (((bitField & 2) == 2)) {
                output.writeBytes(2, description_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: index 300 and a 10-byte description give 3 bytes for field 1 (tag plus a 2-byte
         * varint) and 12 for field 2 (tag, length, data), so 15 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.computeUInt32Size(1, index_);
            }
            if (((bitField & 2) == 2)) {
                size += CodedOutputStream.computeBytesSize(2, description_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing fails unless both index and description are present in the input.
         */
        public static   PageDescriptor parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   PageDescriptor parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageDescriptor parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   PageDescriptor parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageDescriptor parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageDescriptor parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   PageDescriptor parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageDescriptor parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   PageDescriptor parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageDescriptor parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with neither field set, so build() throws until setIndex and
         * setDescription have both run.
         */
        public static PageDescriptorBuilder newBuilder() {
            return (PageDescriptorBuilder) DEFAULT_INSTANCE.toBuilder();
        }
        public static PageDescriptorBuilder newBuilder(PageDescriptor prototype) {
            return (PageDescriptorBuilder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Chaining builder over a private PageDescriptor. Its setters run copyOnWrite before
         * changing the held instance.
         */
        public static final class PageDescriptorBuilder extends
                GeneratedMessageLite.Builder<
                        PageDescriptor, PageDescriptorBuilder> implements
                PageDescriptorOrBuilder {
            public PageDescriptorBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasIndex() {
                return instance.hasIndex();
            }
            @Override
            public  int getIndex() {
                return instance.getIndex();
            }
            /**
             * Any int is accepted here, and negative values are written as large unsigned numbers.
             */
            public PageDescriptorBuilder setIndex(int value) {
                copyOnWrite();
                instance.setIndex(value);
                return this;
            }
            public PageDescriptorBuilder clearIndex() {
                copyOnWrite();
                instance.clearIndex();
                return this;
            }

            @Override
            public boolean hasDescription() {
                return instance.hasDescription();
            }

            @Override
            public ByteString getDescription() {
                return instance.getDescription();
            }

            public PageDescriptorBuilder setDescription(ByteString value) {
                copyOnWrite();
                instance.setDescription(value);
                return this;
            }

            public PageDescriptorBuilder clearDescription() {
                copyOnWrite();
                instance.clearDescription();
                return this;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PageDescriptor();
                }
                // Same pattern as PageKey: index is checked before description, and the first
                // missing one makes the check fail.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasIndex()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasDescription()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new PageDescriptorBuilder();
                }
                // Under MergeFromVisitor, each of index and description is taken from other only
                // if other has it set. The masks are then ORed.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PageDescriptor other = (PageDescriptor) arg1;
                    index_ = visitor.visitInt(
                            hasIndex(), index_,
                            other.hasIndex(), other.index_);
                    description_ = visitor.visitByteString(
                            hasDescription(), description_,
                            other.hasDescription(), other.description_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                // Tag 8 reads index as a varint and tag 18 reads description. readUInt32 keeps the
                // varint's low 32 bits, so a value written from -1 comes back as -1.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    bitField |= 1;
                                    index_ = input.readUInt32();
                                    break;
                                }
                                case 18: {
                                    bitField |= 2;
                                    description_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (PageDescriptor.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen empty PageDescriptor, with index 0, empty description and no bits set.
         */
        public static final  PageDescriptor DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PageDescriptor();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PageDescriptor getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PageDescriptor> PARSER;

        public static Parser<PageDescriptor> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * hasPage and getPage refer to the single PageKey field, while getPagesCount, getPagesList and
     * getPages refer to the repeated PageData list.
     */
    public interface BatchRequestOrBuilder extends MessageLiteOrBuilder {

        boolean hasPage();
        int getPagesCount();
        PageKey getPage();

        List<PageData> getPagesList();

        int getKeysCount();
        List<ByteString> getKeysList();

        PageData getPages(int index);
        ByteString getKeys(int index);

        boolean hasToken();
        ByteString getToken();
    }

    /**
     * Message holding a required PageKey (field 1, bit 1), a repeated list of bytes keys (field
     * 2), a repeated list of PageData (field 3) and an optional bytes token (field 4, bit 2).
     * Repeated fields carry no presence bit, because an empty list means absent, so the mask uses
     * two bits.
     */
    public  static final class BatchRequest extends
            GeneratedMessageLite<
                    BatchRequest, BatchRequest.BatchRequestBuilder> implements
            BatchRequestOrBuilder {
        /**
         * Both lists start as the library's shared empty ProtobufList, which cannot be modified.
         * The ensureKeysMutable and ensurePagesMutable helpers replace it with a private copy
         * before the first write. page_ starts null, which getPage reports as the default PageKey.
         */
        public BatchRequest() {
            keys_ = emptyProtobufList();
            pages_ = emptyProtobufList();
            token_ = ByteString.EMPTY;
        }
        /**
         * Bit 1 marks page and bit 2 marks token. The lists have no bits.
         */
        public int bitField;
        public static final int PAGE_FIELD_NUMBER = 1;
        public PageKey page_;
        // -1 = not yet checked, 0 = missing required fields, 1 = initialized
        public byte memoizedIsInitialized = -1;
        public static final int KEYS_FIELD_NUMBER = 2;
        /**
         * Holds the shared empty list, a list frozen by makeImmutable, or a private mutable copy,
         * so every write has to pass through ensureKeysMutable first.
         */
        public Internal.ProtobufList<ByteString> keys_;

        /**
         * Returns the internal list itself. On a built message that list is frozen, and attempts
         * to change it throw UnsupportedOperationException.
         */
        @Override
        public List<ByteString>
        getKeysList() {
            return keys_;
        }

        @Override
        public int getKeysCount() {
            return keys_.size();
        }

        @Override
        public ByteString getKeys(int index) {
            // An index outside 0 to getKeysCount() - 1 throws IndexOutOfBoundsException from the
            // list.
            return keys_.get(index);
        }
        /**
         * mutableCopy builds a new modifiable list with the same elements, so the shared empty
         * list and any list frozen inside a built message stay untouched.
         */
        private void ensureKeysMutable() {
            if (!keys_.isModifiable()) {
                keys_ =
                        GeneratedMessageLite.mutableCopy(keys_);
            }
        }

        /**
         * Replaces an existing element. The index must be below getKeysCount, because set does not
         * grow the list.
         */
        private void setKeys(
                int index, ByteString value) {
            if (value == null) {
                throw null;
            }
            ensureKeysMutable();
            keys_.set(index, value);
        }

        private void addKeys(ByteString value) {
            if (value == null) {
                throw null;
            }
            ensureKeysMutable();
            keys_.add(value);
        }

        /**
         * Appends the values in iteration order after ensureKeysMutable. An empty iterable leaves
         * the elements unchanged, though the list may now be a private copy.
         */
        private void addAllKeys(
                Iterable<? extends ByteString> values) {
            ensureKeysMutable();
            AbstractMessageLite.addAll(
                    values, keys_);
        }

        /**
         * Drops back to the shared empty list instead of emptying the current one, so a list
         * obtained earlier from getKeysList keeps its elements.
         */
        private void clearKeys() {
            keys_ = emptyProtobufList();
        }

        public static final int PAGES_FIELD_NUMBER = 3;
        /**
         * Repeated PageData elements. Each element's own required fields are enforced by the
         * IS_INITIALIZED loop, not when the element is added.
         */
        public Internal.ProtobufList<PageData> pages_;

        @Override
        public List<PageData> getPagesList() {
            return pages_;
        }

        public List<? extends PageDataOrBuilder> getPagesOrBuilderList() {
            return pages_;
        }

        @Override
        public int getPagesCount() {
            return pages_.size();
        }

        @Override
        public PageData getPages(int index) {
            return pages_.get(index);
        }

        public PageDataOrBuilder getPagesOrBuilder(
                int index) {
            return pages_.get(index);
        }
        /**
         * Same copy-before-write rule as for keys, applied to the PageData list.
         */
        private void ensurePagesMutable() {
            if (!pages_.isModifiable()) {
                pages_ =
                        GeneratedMessageLite.mutableCopy(pages_);
            }
        }

        private void setPages(
                int index, PageData value) {
            if (value == null) {
                throw null;
            }
            ensurePagesMutable();
            pages_.set(index, value);
        }

        /**
         * build() checks the element's type and data, so an incomplete builder throws before set
         * runs and the list keeps its contents.
         */
        private void setPages(
                int index, PageData.PageDataBuilder builderForValue) {
            ensurePagesMutable();
            pages_.set(index, (PageData) builderForValue.build());
        }

        private void addPages(PageData value) {
            if (value == null) {
                throw null;
            }
            ensurePagesMutable();
            pages_.add(value);
        }

        /**
         * Inserts at index and shifts later elements up. The index may equal getPagesCount, which
         * appends.
         */
        private void addPages(
                int index, PageData value) {
            if (value == null) {
                throw null;
            }
            ensurePagesMutable();
            pages_.add(index, value);
        }

        private void addPages(
                PageData.PageDataBuilder builderForValue) {
            ensurePagesMutable();
            pages_.add((PageData) builderForValue.build());
        }

        private void addPages(
                int index, PageData.PageDataBuilder builderForValue) {
            ensurePagesMutable();
            pages_.add(index, (PageData) builderForValue.build());
        }

        private void addAllPages(
                Iterable<? extends PageData> values) {
            ensurePagesMutable();
            AbstractMessageLite.addAll(
                    values, pages_);
        }

        private void clearPages() {
            pages_ = emptyProtobufList();
        }

        /**
         * Shifts later elements down by one. An out-of-range index throws.
         */
        private void removePages(int index) {
            ensurePagesMutable();
            pages_.remove(index);
        }

        public static final int TOKEN_FIELD_NUMBER = 4;
        public ByteString token_;

        /**
         * Token uses bit 2 because bit 1 belongs to page; the two lists take no bits.
         */
        @Override
        public boolean hasToken() {
            return ((bitField & 2) == 2);
        }

        @Override
        public ByteString getToken() {
            return token_;
        }

        /**
         * A null value throws NullPointerException before the bit is set. Otherwise the token
         * becomes present even if it is empty.
         */
        private void setToken(ByteString value) {
            if (value == null) {
                throw null;
            }
            bitField |= 2;
            token_ = value;
        }

        private void clearToken() {
            bitField = (bitField & ~2);
            token_ = getDefaultInstance().getToken();
        }

        @Override
        public boolean hasPage() {
            return ((bitField & 1) == 1);
        }
        /**
         * Never returns null. With no page held it returns PageKey's frozen default, so use
         * hasPage to tell an absent page from an empty one.
         */
        @Override
        public PageKey getPage() {
            return page_ == null ? PageKey.getDefaultInstance() : page_;
        }
        private void setPage(PageKey value) {
            if (value == null) {
                throw null;
            }
            page_ = value;
            bitField |= 1;
        }
        /**
         * build() throws if the builder lacks offset or key. In that case page_ and bitField stay
         * as they were, because the throw happens before the assignment.
         */
        private void setPage(PageKey.PageKeyBuilder builderForValue) {
            page_ = (PageKey) builderForValue.build();
            bitField |= 1;
        }
        /**
         * If a non-default page is held, value's set fields are layered over it through a builder
         * and buildPartial, which skips the required-field check. Otherwise value is adopted as it
         * is. Example: held offset 4 with key a, merged with a PageKey that holds only key b,
         * gives offset 4 and key b.
         */
        private void mergePage(PageKey value) {
            if (page_ != null &&
                    page_ != PageKey.getDefaultInstance()) {
                page_ =
                        (PageKey) PageKey.newBuilder(page_).mergeFrom(value).buildPartial();
            } else {
                page_ = value;
            }
            bitField |= 1;
        }
        /**
         * Sets page_ to null rather than to the default. getPage hides the difference by returning
         * the default instance.
         */
        private void clearPage() {
            page_ = null;
            bitField = (bitField & ~1);
        }

        /**
         * Writes in field-number order: page, then each key, then each PageData, then token. Every
         * list element gets its own tag, so an empty list writes nothing.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField & 1) == 1)) {
                output.writeMessage(1, getPage());
            }
            for (int i = 0; i < keys_.size(); i++) {
                output.writeBytes(2, keys_.get(i));
            }
            for (int i = 0; i < pages_.size(); i++) {
                output.writeMessage(3, pages_.get(i));
            }
            if (((bitField & 2) == 2)) {
                output.writeBytes(4, token_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: a 7-byte page, keys of 3 and 0 bytes, no pages and no token. Field 1 costs 1 +
         * 1 + 7 = 9. The keys cost (1 + 3) + (1 + 0) for lengths and data plus 2 tag bytes, which
         * is 7, so the total is 16.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.computeMessageSize(1, getPage());
            }
            {
                // Key lengths and data are summed without tags first, and tags are added
                // afterwards. Field 2 with wire type 2 gives tag 18, which fits in one varint
                // byte.
                int dataSize = 0;
                for (int i = 0; i < keys_.size(); i++) {
                    dataSize += CodedOutputStream.computeBytesSizeNoTag(keys_.get(i));
                }
                size += dataSize;
                // one tag byte per key
                size += 1 * getKeysList().size();
            }
            // Each PageData costs its tag, a length varint and its own serialized size, which is
            // cached inside that element.
            for (int i = 0; i < pages_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(3, pages_.get(i));
            }
            if (((bitField & 2) == 2)) {
                size += CodedOutputStream.computeBytesSize(4, token_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing fails when page is absent, or when page or any PageData lacks its own required
         * fields. Keys and token may be missing.
         */
        public static   BatchRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   BatchRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   BatchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   BatchRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   BatchRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   BatchRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   BatchRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static   BatchRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   BatchRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   BatchRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with no page, so build() throws until a complete PageKey is set.
         */
        public static BatchRequestBuilder newBuilder() {
            return (BatchRequestBuilder) DEFAULT_INSTANCE.toBuilder();
        }
        public static BatchRequestBuilder newBuilder(BatchRequest prototype) {
            return (BatchRequestBuilder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Builder over a private BatchRequest. List getters return unmodifiable views. List
         * setters run copyOnWrite and then the instance's mutable-copy step, so lists shared with
         * a built message are copied rather than changed.
         */
        public static final class BatchRequestBuilder extends
                GeneratedMessageLite.Builder<
                        BatchRequest, BatchRequestBuilder> implements
                BatchRequestOrBuilder {
            public BatchRequestBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasPage() {
                return instance.hasPage();
            }
            @Override
            public int getPagesCount() {
                return instance.getPagesCount();
            }
            @Override
            public PageKey getPage() {
                return instance.getPage();
            }

            /**
             * A null value throws NullPointerException. A PageKey that lacks fields is accepted
             * here, but it fails the request's build() later.
             */
            public BatchRequestBuilder setPage(PageKey value) {
                copyOnWrite();
                instance.setPage(value);
                return this;
            }

            public BatchRequestBuilder setPage(
                    PageKey.PageKeyBuilder builderForValue) {
                copyOnWrite();
                instance.setPage(builderForValue);
                return this;
            }

            /**
             * Layers value's set fields over the held page, as BatchRequest.mergePage does, and
             * marks page present.
             */
            public BatchRequestBuilder mergePage(PageKey value) {
                copyOnWrite();
                instance.mergePage(value);
                return this;
            }

            public BatchRequestBuilder clearPage() {
                copyOnWrite();
                instance.clearPage();
                return this;
            }

            /**
             * Wraps the instance's list in an unmodifiable view. The view reflects later changes
             * only while the same list object stays in use, since adding, clearing or copyOnWrite
             * may swap in a new list.
             */
            @Override
            public List<ByteString>
            getKeysList() {
                return Collections.unmodifiableList(
                        instance.getKeysList());
            }

            @Override
            public int getKeysCount() {
                return instance.getKeysCount();
            }

            @Override
            public ByteString getKeys(int index) {
                return instance.getKeys(index);
            }

            public BatchRequestBuilder setKeys(
                    int index, ByteString value) {
                copyOnWrite();
                instance.setKeys(index, value);
                return this;
            }

            public BatchRequestBuilder addKeys(ByteString value) {
                copyOnWrite();
                instance.addKeys(value);
                return this;
            }

            public BatchRequestBuilder addAllKeys(
                    Iterable<? extends ByteString> values) {
                copyOnWrite();
                instance.addAllKeys(values);
                return this;
            }

            public BatchRequestBuilder clearKeys() {
                copyOnWrite();
                instance.clearKeys();
                return this;
            }

            /**
             * Read-only view of the PageData list, with the same swap caveat as getKeysList.
             */
            @Override
            public List<PageData> getPagesList() {
                return Collections.unmodifiableList(
                        instance.getPagesList());
            }

            @Override
            public PageData getPages(int index) {
                return instance.getPages(index);
            }

            public BatchRequestBuilder setPages(
                    int index, PageData value) {
                copyOnWrite();
                instance.setPages(index, value);
                return this;
            }

            public BatchRequestBuilder setPages(
                    int index, PageData.PageDataBuilder builderForValue) {
                copyOnWrite();
                instance.setPages(index, builderForValue);
                return this;
            }

            /**
             * Appends one element. Its required fields are checked only when the whole request is
             * built or parsed.
             */
            public BatchRequestBuilder addPages(PageData value) {
                copyOnWrite();
                instance.addPages(value);
                return this;
            }

            public BatchRequestBuilder addPages(
                    int index, PageData value) {
                copyOnWrite();
                instance.addPages(index, value);
                return this;
            }

            public BatchRequestBuilder addPages(
                    PageData.PageDataBuilder builderForValue) {
                copyOnWrite();
                instance.addPages(builderForValue);
                return this;
            }

            public BatchRequestBuilder addPages(
                    int index, PageData.PageDataBuilder builderForValue) {
                copyOnWrite();
                instance.addPages(index, builderForValue);
                return this;
            }

            public BatchRequestBuilder addAllPages(
                    Iterable<? extends PageData> values) {
                copyOnWrite();
                instance.addAllPages(values);
                return this;
            }

            public BatchRequestBuilder clearPages() {
                copyOnWrite();
                instance.clearPages();
                return this;
            }

            /**
             * Removes one PageData and shifts the rest down. An index at or beyond getPagesCount
             * throws.
             */
            public BatchRequestBuilder removePages(int index) {
                copyOnWrite();
                instance.removePages(index);
                return this;
            }

            @Override
            public boolean hasToken() {
                return instance.hasToken();
            }

            @Override
            public ByteString getToken() {
                return instance.getToken();
            }

            /**
             * The token is optional for the request's required-field check, so leaving it unset
             * still lets build() succeed.
             */
            public BatchRequestBuilder setToken(ByteString value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }

            public BatchRequestBuilder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new BatchRequest();
                }
                // Checks run in this order: page present, page itself initialized (offset and key
                // both set), then each PageData having type and data. The first failure returns
                // null. Example: a page with offset only fails at the second step even though bit
                // 1 is set.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasPage()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!getPage().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // An empty pages list passes trivially, and keys and token are not checked at
                    // all.
                    for (int i = 0; i < getPagesCount(); i++) {
                        if (!getPages(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                // Freezes both lists, so a built message's getKeysList and getPagesList can no
                // longer be changed.
                case MAKE_IMMUTABLE: {
                    keys_.makeImmutable();
                    pages_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new BatchRequestBuilder();
                }
                // page_ goes through visitMessage, which under MergeFromVisitor merges other's
                // page into this one when both exist. visitList appends other's elements after
                // this one's. Example: keys [a] merged with [b, c] give [a, b, c].
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    BatchRequest other = (BatchRequest) arg1;
                    page_ = (PageKey) visitor.visitMessage(page_, other.page_);
                    keys_= visitor.visitList(keys_, other.keys_);
                    pages_= visitor.visitList(pages_, other.pages_);
                    token_ = visitor.visitByteString(
                            hasToken(), token_,
                            other.hasToken(), other.token_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                // Tags: 10 is page (field 1, length-delimited), 18 a key, 26 a PageData and 34 the
                // token. Repeated tags append to their list in wire order, while page and token
                // follow the singular-field rules.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // If a page was already read, its builder is kept and the new
                                // PageKey is merged into it with buildPartial. Two field-1 entries
                                // therefore combine field by field: first offset 1, then key k,
                                // gives offset 1 and key k.
                                case 10: {
                                    PageKey.PageKeyBuilder subBuilder = null;
                                    if (((bitField & 1) == 1)) {
                                        subBuilder = (PageKey.PageKeyBuilder) page_.toBuilder();
                                    }
                                    page_ =
                                            (PageKey) input.readMessage(
                                                    PageKey.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(page_);
                                        page_ = (PageKey) subBuilder.buildPartial();
                                    }
                                    bitField |= 1;
                                    break;
                                }
                                case 18: {
                                    // The list becomes modifiable on the first key, since a fresh
                                    // instance starts with the shared empty list.
                                    if (!keys_.isModifiable()) {
                                        keys_ =
                                                GeneratedMessageLite.mutableCopy(keys_);
                                    }
                                    keys_.add(input.readBytes());
                                    break;
                                }
                                // readMessage parses the element partially, so its type and data
                                // are checked later, by IS_INITIALIZED on the whole request.
                                case 26: {
                                    if (!pages_.isModifiable()) {
                                        pages_ =
                                                GeneratedMessageLite.mutableCopy(pages_);
                                    }
                                    ((List<PageData>)pages_).add(
                                            (PageData) input.readMessage(PageData.parser(), extensionRegistry));
                                    break;
                                }
                                // Tag 34 is field 4 length-delimited ((4 << 3) | 2). The last
                                // token on the wire wins.
                                case 34: {
                                    bitField |= 2;
                                    token_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (BatchRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        /**
         * makeImmutable runs MAKE_IMMUTABLE, which freezes the default's two empty lists.
         */
        public static final  BatchRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new BatchRequest();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static BatchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<BatchRequest> PARSER;

        public static Parser<BatchRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read view shared by PageData and PageDataBuilder, covering type and data.
     */
    public interface PageDataOrBuilder
            extends MessageLiteOrBuilder {

        boolean hasData();
        ByteString getData();

        boolean hasType();
        int getType();
    }

    /**
     * Message with an unsigned 32-bit type (field 1, bit 1) and a bytes data (field 2, bit 2),
     * both required. It is the element type of BatchRequest's pages list and of PageResponse's
     * items list.
     */
    public  static final class PageData extends
            GeneratedMessageLite<
                    PageData, PageData.PageDataBuilder> implements
            PageDataOrBuilder {
        public PageData() {
            data_ = ByteString.EMPTY;
        }
        /**
         * Bit 1 marks type and bit 2 marks data. A set bit makes the field count as present even
         * when its value is 0 or empty.
         */
        public int bitField;
        public static final int TYPE_FIELD_NUMBER = 1;
        public int type_;
        // -1 = not yet checked, 0 = missing required fields, 1 = initialized
        public byte memoizedIsInitialized = -1;

        @Override
        public boolean hasType() {
            return ((bitField & 1) == 1);
        }
        @Override
        public  int getType() {
            return type_;
        }
        /**
         * Stores any int. Values above Integer.MAX_VALUE arrive from the wire as negative ints,
         * because type is unsigned on the wire.
         */
        private void setType(int value) {
            bitField |= 1;
            type_ = value;
        }
        private void clearType() {
            bitField = (bitField & ~1);
            type_ = 0;
        }

        public static final int DATA_FIELD_NUMBER = 2;
        public ByteString data_;

        @Override
        public boolean hasData() {
            return ((bitField & 2) == 2);
        }

        @Override
        public ByteString getData() {
            return data_;
        }
        /**
         * Rejects null with NullPointerException before changing anything. An empty data value is
         * allowed and sets bit 2.
         */
        private void setData(ByteString value) {
            if (value == null) {
                throw null;
            }
            bitField |= 2;
            data_ = value;
        }
        /**
         * Clears bit 2 and restores the empty default, so the element fails its required-field
         * check until data is set again.
         */
        private void clearData() {
            bitField = (bitField & ~2);
            data_ = getDefaultInstance().getData();
        }

        /**
         * Type 0 is still written when bit 1 is set, and costs 2 bytes: tag 8 and a zero varint.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField & 1) == 1)) {
                output.writeUInt32(1, type_);
            }
            if (((bitField & 2) == 2)) {
                output.writeBytes(2, data_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: type 1 and 100 data bytes give 2 bytes for field 1 and 1 + 1 + 100 = 102 for
         * field 2, so 104. A data length of 128 or more needs a 2-byte length varint.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.computeUInt32Size(1, type_);
            }
            if (((bitField & 2) == 2)) {
                size += CodedOutputStream.computeBytesSize(2, data_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * A standalone parse fails unless both type and data are present, even though nested reads
         * in the other messages accept partial elements.
         */
        public static   PageData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   PageData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   PageData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageData parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   PageData parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   PageData parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts empty, so build() throws until both setType and setData have run.
         */
        public static PageDataBuilder newBuilder() {
            return (PageDataBuilder) DEFAULT_INSTANCE.toBuilder();
        }
        public static PageDataBuilder newBuilder(PageData prototype) {
            return (PageDataBuilder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Builder used directly or passed to the addPages, setPages and addItems overloads, which
         * call build() on it.
         */
        public static final class PageDataBuilder extends
                GeneratedMessageLite.Builder<
                        PageData, PageDataBuilder> implements
                PageDataOrBuilder {
            public PageDataBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasType() {
                return instance.hasType();
            }
            @Override
            public  int getType() {
                return instance.getType();
            }
            /**
             * Returns this for chaining. Setting type to 0 still marks the field present.
             */
            public PageDataBuilder setType(int value) {
                copyOnWrite();
                instance.setType(value);
                return this;
            }
            public PageDataBuilder clearType() {
                copyOnWrite();
                instance.clearType();
                return this;
            }

            @Override
            public boolean hasData() {
                return instance.hasData();
            }

            @Override
            public ByteString getData() {
                return instance.getData();
            }

            /**
             * Null throws NullPointerException after copyOnWrite has run.
             */
            public PageDataBuilder setData(ByteString value) {
                copyOnWrite();
                instance.setData(value);
                return this;
            }

            public PageDataBuilder clearData() {
                copyOnWrite();
                instance.clearData();
                return this;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PageData();
                }
                // type is checked before data, and either one missing makes the element fail,
                // which in turn fails any BatchRequest or PageResponse containing it.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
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
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new PageDataBuilder();
                }
                // Under MergeFromVisitor, type and data are each taken from other only when other
                // has them set, and the masks are then ORed.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PageData other = (PageData) arg1;
                    type_ = visitor.visitInt(
                            hasType(), type_,
                            other.hasType(), other.type_);
                    data_ = visitor.visitByteString(
                            hasData(), data_,
                            other.hasData(), other.data_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                // Tag 8 reads type as a varint and tag 18 reads data. The last occurrence of each
                // wins, and other tags are kept as unknown fields.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 8: {
                                    bitField |= 1;
                                    type_ = input.readUInt32();
                                    break;
                                }
                                case 18: {
                                    bitField |= 2;
                                    data_ = input.readBytes();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (PageData.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Frozen empty PageData with no bits set.
         */
        public static final  PageData DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PageData();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PageData getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PageData> PARSER;

        /**
         * Passed to readMessage by BatchRequest for tag 26 and by PageResponse for tag 42.
         */
        public static Parser<PageData> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * As in BatchRequestOrBuilder, getPage is the single PageKey, while getPages, getPagesList and
     * getPagesCount read the repeated PageData field.
     */
    public interface PageResponseOrBuilder
            extends MessageLiteOrBuilder {

        boolean hasPage();
        int getPagesCount();
        PageKey getPage();

        List<PageData> getPagesList();

        boolean hasTotal();
        int getTotal();


        boolean hasCursor();
        ByteString getCursor();

        PageData getPages(int index);


        boolean hasToken();
        ByteString getToken();
    }

    /**
     * Message with a PageKey page (field 1, bit 1), a bytes cursor (field 2, bit 2), an unsigned
     * total (field 3, bit 4), a bytes token (field 4, bit 8) and a repeated PageData list kept in
     * items_ (field 5). All four singular fields are required, and the list is not.
     */
    public  static final class PageResponse extends
            GeneratedMessageLite<
                    PageResponse, PageResponse.PageResponseBuilder> implements
            PageResponseOrBuilder {
        /**
         * items_ starts as the shared empty list, and cursor and token start empty. page_ stays
         * null until it is set or read.
         */
        public PageResponse() {
            items_ = emptyProtobufList();
            cursor_ = ByteString.EMPTY;
            token_ = ByteString.EMPTY;
        }
        /**
         * Bit values 1, 2, 4 and 8 stand for page, cursor, total and token. Example: with page and
         * total set the mask is 5, and only 15 passes the presence part of IS_INITIALIZED.
         */
        public int bitField;
        public static final int PAGE_FIELD_NUMBER = 1;
        public PageKey page_;
        // -1 = not yet checked, 0 = missing required fields, 1 = initialized
        public byte memoizedIsInitialized = -1;

        public static final int CURSOR_FIELD_NUMBER = 2;
        /**
         * Required bytes field. An empty cursor still counts as present once its bit is set.
         */
        public ByteString cursor_;

        @Override
        public boolean hasCursor() {
            return ((bitField & 2) == 2);

        }

        @Override
        public ByteString getCursor() {
            return cursor_;
        }

        /**
         * Null throws NullPointerException before bit 2 is set.
         */
        private void setCursor(ByteString value) {
            if (value == null) {
                throw null;
            }
            bitField |= 2;
            cursor_ = value;
        }

        /**
         * Clears bit 2 and restores the empty default, which makes the response fail its
         * required-field check.
         */
        private void clearCursor() {
            bitField = (bitField & ~2);
            cursor_ = getDefaultInstance().getCursor();
        }

        public static final int TOTAL_FIELD_NUMBER = 3;
        /**
         * Held in an int but written as uint32, so a count above Integer.MAX_VALUE reads back
         * negative in Java.
         */
        public int total_;

        @Override
        public boolean hasTotal() {
            return ((bitField & 4) == 4);
        }

        @Override
        public int getTotal() {
            return total_;
        }

        /**
         * Sets bit 4. Total 0 is still written and still counts as present.
         */
        private void setTotal(int value) {
            bitField |= 4;
            total_ = value;
        }

        /**
         * Resets total to 0 and clears bit 4, so hasTotal turns false and the required-field check
         * fails.
         */
        private void clearTotal() {
            bitField = (bitField & ~4);
            total_ = 0;
        }

        public static final int TOKEN_FIELD_NUMBER = 4;
        /**
         * Required bytes field on this message, unlike BatchRequest, where token is optional.
         */
        public ByteString token_;

        @Override
        public boolean hasToken() {
            return ((bitField & 8) == 8);
        }

        @Override
        public ByteString getToken() {
            return token_;
        }

        /**
         * Null throws NullPointerException before bit 8 is set.
         */
        private void setToken(ByteString value) {
            if (value == null) {
                throw null;
            }
            bitField |= 8;
            token_ = value;
        }

        private void clearToken() {
            bitField = (bitField & ~8);
            token_ = getDefaultInstance().getToken();
        }

        public static final int ITEMS_FIELD_NUMBER = 5;
        /**
         * Backs the pages accessors of the interface and of the builder: getPagesList,
         * getPagesCount and getPages all read this list.
         */
        public Internal.ProtobufList<PageData> items_;

        @Override
        public List<PageData> getPagesList() {
            return items_;
        }

        public List<? extends PageDataOrBuilder> getItemsOrBuilderList() {
            return items_;
        }

        @Override
        public int getPagesCount() {
            return items_.size();
        }

        @Override
        public PageData getPages(int index) {
            return items_.get(index);
        }

        public PageDataOrBuilder getPagesOrBuilder(
                int index) {
            return items_.get(index);
        }
        /**
         * mutableCopy gives a private modifiable list, leaving the shared empty list or a list
         * frozen in a built message unchanged.
         */
        private void ensureItemsMutable() {
            if (!items_.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(items_);
            }
        }

        /**
         * Replaces an existing element. The index must be below getPagesCount.
         */
        private void setItems(
                int index, PageData value) {
            if (value == null) {
                throw null;
            }
            ensureItemsMutable();
            items_.set(index, value);
        }

        /**
         * build() checks the element's type and data, so an incomplete builder throws before the
         * list changes.
         */
        private void setItems(
                int index, PageData.PageDataBuilder builderForValue) {
            ensureItemsMutable();
            items_.set(index, (PageData) builderForValue.build());
        }

        private void addItems(PageData value) {
            if (value == null) {
                throw null;
            }
            ensureItemsMutable();
            items_.add(value);
        }

        /**
         * Inserts at index and shifts later elements up. An index equal to the size appends.
         */
        private void addItems(
                int index, PageData value) {
            if (value == null) {
                throw null;
            }
            ensureItemsMutable();
            items_.add(index, value);
        }

        private void addItems(
                PageData.PageDataBuilder builderForValue) {
            ensureItemsMutable();
            items_.add((PageData) builderForValue.build());
        }

        private void addItems(
                int index, PageData.PageDataBuilder builderForValue) {
            ensureItemsMutable();
            items_.add(index, (PageData) builderForValue.build());
        }

        /**
         * Appends the values in iteration order after making the list mutable.
         */
        private void addAllItems(
                Iterable<? extends PageData> values) {
            ensureItemsMutable();
            AbstractMessageLite.addAll(
                    values, items_);
        }

        /**
         * Swaps in the shared empty list rather than emptying the current list object.
         */
        private void clearItems() {
            items_ = emptyProtobufList();
        }

        /**
         * Shifts later elements down by one. An out-of-range index throws.
         */
        private void removeItems(int index) {
            ensureItemsMutable();
            items_.remove(index);
        }

        @Override
        public boolean hasPage() {
            return ((bitField & 1) == 1);

        }
        @Override
        public PageKey getPage() {
            // Never returns null. It falls back to PageKey's frozen default when no page is held.
            return page_ == null ? PageKey.getDefaultInstance() : page_;
        }
        private void setPage(PageKey value) {
            if (value == null) {
                throw null;
            }
            page_ = value;
            bitField |= 1;
        }
        private void setPage(PageKey.PageKeyBuilder builderForValue) {
            page_ = (PageKey) builderForValue.build();
            bitField |= 1;
        }
        /**
         * If a non-default page is held, value's set fields are merged over it with buildPartial,
         * which skips required checks. Otherwise value becomes the page. Example: held offset 2
         * and key a, merged with offset 9, gives offset 9 and key a.
         */
        private void mergePage(PageKey value) {
            if (page_ != null &&
                    page_ != PageKey.getDefaultInstance()) {
                page_ =
                        (PageKey) PageKey.newBuilder(page_).mergeFrom(value).buildPartial()
                ;
            } else {
                page_ = value;
            }
            bitField |= 1;
        }
        /**
         * Nulls page_ and clears bit 1, so getPage returns the default and the response fails its
         * required-field check.
         */
        private void clearPage() {  page_ = null;
            bitField = (bitField & ~1);
        }

        /**
         * Writes singular fields 1 to 4 in number order, each under its bit, then every item as
         * field 5, then the unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            if (((bitField & 1) == 1)) {
                output.writeMessage(1, getPage());
            }
            if (((bitField & 2) == 2)) {
                output.writeBytes(2, cursor_);
            }
            if (((bitField & 4) == 4)) {
                output.writeUInt32(3, total_);
            }
            if (((bitField & 8) == 8)) {
                output.writeBytes(4, token_);
            }
            for (int i = 0; i < items_.size(); i++) {
                output.writeMessage(5, items_.get(i));
            }
            unknownFields.writeTo(output);
        }

        /**
         * Example: a 7-byte page gives 9, a 4-byte cursor 6, total 1000 gives 1 + 2 = 3, a 16-byte
         * token 18, and one 104-byte item 1 + 1 + 104 = 106, for 142 in total.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField & 1) == 1)) {
                size += CodedOutputStream.computeMessageSize(1, getPage());
            }
            if (((bitField & 2) == 2)) {
                size += CodedOutputStream.computeBytesSize(2, cursor_);
            }
            if (((bitField & 4) == 4)) {
                size += CodedOutputStream.computeUInt32Size(3, total_);
            }
            if (((bitField & 8) == 8)) {
                size += CodedOutputStream.computeBytesSize(4, token_);
            }
            for (int i = 0; i < items_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(5, items_.get(i));
            }
            size += unknownFields.getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Parsing fails unless page, cursor, total and token are all present, and page and every
         * item pass their own checks.
         */
        public static   PageResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   PageResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static   PageResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static   PageResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   PageResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static   PageResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static   PageResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * The builder starts with nothing set, so build() throws until page, cursor, total and
         * token are all set.
         */
        public static PageResponseBuilder newBuilder() {
            return (PageResponseBuilder) DEFAULT_INSTANCE.toBuilder();
        }
        public static PageResponseBuilder newBuilder(PageResponse prototype) {
            return (PageResponseBuilder) DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * Builder whose pages methods edit the message's items_ list. setPages, addAllPages,
         * clearPages and removePages call the items helpers, and addItems adds to that same list.
         */
        public static final class PageResponseBuilder extends
                GeneratedMessageLite.Builder<
                        PageResponse, PageResponseBuilder> implements
                PageResponseOrBuilder {
            public PageResponseBuilder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasPage() {
                return instance.hasPage();
            }
            @Override
            public int getPagesCount() {
                return instance.getPagesCount();
            }
            @Override
            public PageKey getPage() {
                return instance.getPage();
            }

            /**
             * A null value throws NullPointerException. An incomplete PageKey is accepted here but
             * fails at build().
             */
            public PageResponseBuilder setPage(PageKey value) {
                copyOnWrite();
                instance.setPage(value);
                return this;
            }

            public PageResponseBuilder setPage(
                    PageKey.PageKeyBuilder builderForValue) {
                copyOnWrite();
                instance.setPage(builderForValue);
                return this;
            }

            /**
             * Layers value over the held page as PageResponse.mergePage does, then marks page
             * present.
             */
            public PageResponseBuilder mergePage(PageKey value) {
                copyOnWrite();
                instance.mergePage(value);
                return this;
            }

            public PageResponseBuilder clearPage() {
                copyOnWrite();
                instance.clearPage();
                return this;
            }

            @Override
            public boolean hasTotal() {
                return instance.hasTotal();
            }

            @Override
            public int getTotal() {
                return instance.getTotal();
            }

            /**
             * Returns this for chaining. Any int is accepted and is written as unsigned.
             */
            public PageResponseBuilder setTotal(int value) {
                copyOnWrite();
                instance.setTotal(value);
                return this;
            }

            public PageResponseBuilder clearTotal() {
                copyOnWrite();
                instance.clearTotal();
                return this;
            }

            @Override
            public boolean hasCursor() {
                return instance.hasCursor();
            }

            @Override
            public ByteString getCursor() {
                return instance.getCursor();
            }

            /**
             * Null throws NullPointerException after copyOnWrite has run.
             */
            public PageResponseBuilder setCursor(ByteString value) {
                copyOnWrite();
                instance.setCursor(value);
                return this;
            }

            public PageResponseBuilder clearCursor() {
                copyOnWrite();
                instance.clearCursor();
                return this;
            }

            /**
             * Unmodifiable view of items_. It may stop reflecting changes once an edit swaps in a
             * new list.
             */
            @Override
            public List<PageData> getPagesList() {
                return Collections.unmodifiableList(
                        instance.getPagesList());
            }

            @Override
            public PageData getPages(int index) {
                return instance.getPages(index);
            }

            /**
             * Replaces the element at index in items_. The index must already exist.
             */
            public PageResponseBuilder setPages(
                    int index, PageData value) {
                copyOnWrite();
                instance.setItems(index, value);
                return this;
            }

            public PageResponseBuilder setPages(
                    int index, PageData.PageDataBuilder builderForValue) {
                copyOnWrite();
                instance.setItems(index, builderForValue);
                return this;
            }

            /**
             * Appends to items_. The element's required fields are checked only when the response
             * is built or parsed.
             */
            public PageResponseBuilder addItems(PageData value) {
                copyOnWrite();
                instance.addItems(value);
                return this;
            }

            public PageResponseBuilder addItems(
                    int index, PageData value) {
                copyOnWrite();
                instance.addItems(index, value);
                return this;
            }

            public PageResponseBuilder addItems(
                    PageData.PageDataBuilder builderForValue) {
                copyOnWrite();
                instance.addItems(builderForValue);
                return this;
            }

            public PageResponseBuilder addItems(
                    int index, PageData.PageDataBuilder builderForValue) {
                copyOnWrite();
                instance.addItems(index, builderForValue);
                return this;
            }

            /**
             * Appends every value to items_ in iteration order.
             */
            public PageResponseBuilder addAllPages(
                    Iterable<? extends PageData> values) {
                copyOnWrite();
                instance.addAllItems(values);
                return this;
            }

            /**
             * Resets items_ to the shared empty list. An empty list is valid for this message.
             */
            public PageResponseBuilder clearPages() {
                copyOnWrite();
                instance.clearItems();
                return this;
            }

            /**
             * Removes the element at index from items_ and shifts the rest down.
             */
            public PageResponseBuilder removePages(int index) {
                copyOnWrite();
                instance.removeItems(index);
                return this;
            }

            @Override
            public boolean hasToken() {
                return instance.hasToken();
            }

            @Override
            public ByteString getToken() {
                return instance.getToken();
            }

            /**
             * Sets the required token. Null throws NullPointerException.
             */
            public PageResponseBuilder setToken(ByteString value) {
                copyOnWrite();
                instance.setToken(value);
                return this;
            }

            public PageResponseBuilder clearToken() {
                copyOnWrite();
                instance.clearToken();
                return this;
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PageResponse();
                }
                // Presence of page, cursor, total and token is checked before any nested message,
                // so a response missing its token fails without looking at page or items.
                case IS_INITIALIZED: {
                    byte isInitialized = memoizedIsInitialized;
                    if (isInitialized == 1) return DEFAULT_INSTANCE;
                    if (isInitialized == 0) return null;

                    boolean shouldMemoize = ((Boolean) arg0).booleanValue();
                    if (!hasPage()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasCursor()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasTotal()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    if (!hasToken()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    // After presence, page must have offset and key, and then every item must have
                    // type and data. An empty items list passes.
                    if (!getPage().isInitialized()) {
                        if (shouldMemoize) {
                            memoizedIsInitialized = 0;
                        }
                        return null;
                    }
                    for (int i = 0; i < getPagesCount(); i++) {
                        if (!getPages(i).isInitialized()) {
                            if (shouldMemoize) {
                                memoizedIsInitialized = 0;
                            }
                            return null;
                        }
                    }
                    if (shouldMemoize) memoizedIsInitialized = 1;
                    return DEFAULT_INSTANCE;
                }
                // Freezes items_, the only repeated field, so a built response's list cannot be
                // changed.
                case MAKE_IMMUTABLE: {
                    items_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new PageResponseBuilder();
                }
                // Fields are visited in the order page, items, cursor, total, token rather than by
                // number. The result is the same because each field is handled on its own.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    PageResponse other = (PageResponse) arg1;
                    page_ = (PageKey) visitor.visitMessage(page_, other.page_);
                    items_= visitor.visitList(items_, other.items_);
                    cursor_ = visitor.visitByteString(
                            hasCursor(), cursor_,
                            other.hasCursor(), other.cursor_);
                    total_ = visitor.visitInt(
                            hasTotal(), total_,
                            other.hasTotal(), other.total_);
                    token_ = visitor.visitByteString(
                            hasToken(), token_,
                            other.hasToken(), other.token_);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor
                            .INSTANCE) {
                        bitField |= other.bitField;
                    }
                    return this;
                }
                // Tags: 10 page, 18 cursor, 24 total, 34 token and 42 an item (field 5,
                // length-delimited). Items append in wire order, and singular scalars keep the
                // last value read.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {
                        boolean done = false;
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // A repeated page entry is merged into the one already read
                                // through its builder and buildPartial, instead of replacing it.
                                case 10: {
                                    PageKey.PageKeyBuilder subBuilder = null;
                                    if (((bitField & 1) == 1)) {
                                        subBuilder = (PageKey.PageKeyBuilder) page_.toBuilder();
                                    }
                                    page_ =
                                            (PageKey) input.readMessage(
                                                    PageKey.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(page_);
                                        page_ = (PageKey) subBuilder.buildPartial();
                                    }
                                    bitField |= 1;
                                    break;
                                }
                                case 18: {
                                    bitField |= 2;
                                    cursor_ = input.readBytes();
                                    break;
                                }
                                // 24 is field 3 as a varint ((3 << 3) | 0). readUInt32 keeps the
                                // low 32 bits in an int.
                                case 24: {
                                    bitField |= 4;
                                    total_ = input.readUInt32();
                                    break;
                                }
                                case 34: {
                                    bitField |= 8;
                                    token_ = input.readBytes();
                                    break;
                                }
                                // The list is copied into a modifiable one before the first item
                                // is added, and each item is parsed partially with PageData's
                                // parser.
                                case 42: {
                                    if (!items_.isModifiable()) {
                                        items_ =
                                                GeneratedMessageLite.mutableCopy(items_);
                                    }
                                    ((List<PageData>)items_).add(
                                            (PageData) input.readMessage(PageData.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {    synchronized (PageResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        /**
         * Frozen empty response whose items_ list is made immutable by makeImmutable.
         */
        public static final  PageResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new PageResponse();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static PageResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PageResponse> PARSER;

        /**
         * The first call creates the shared parser through GET_PARSER, and later calls return the
         * same object.
         */
        public static Parser<PageResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
