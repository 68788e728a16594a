// Stand-in for the push SDK's generated protobuf classes of its statistics report (the maker's push
// SDK is not served): each message keeps its fields by number and writes them in protobuf's wire
// format through protobuf-lite's CodedOutputStream.
package com.baidu.android.pushservice.stat.upload.proto;

import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class DbManager {
    private DbManager() {
    }

    public enum EventType { CONNECTION, CRASH, REQUEST, ACK, DB }

    public enum OsType { ANDROID }

    /** A message: its fields by number. */
    public abstract static class Message {
        final TreeMap<Integer, Object> fields = new TreeMap<>();

        public byte[] toByteArray() {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                for (Map.Entry<Integer, Object> field : fields.entrySet()) {
                    write(out, field.getKey(), field.getValue());
                }
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        private static void write(CodedOutputStream out, int number, Object value) throws IOException {
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    write(out, number, item);
                }
            } else if (value instanceof String) {
                out.writeString(number, (String) value);
            } else if (value instanceof Long) {
                out.writeInt64(number, (Long) value);
            } else if (value instanceof Integer) {
                out.writeInt32(number, (Integer) value);
            } else if (value instanceof Enum) {
                out.writeEnum(number, ((Enum<?>) value).ordinal() + 1);
            } else if (value instanceof Message) {
                out.writeByteArray(number, ((Message) value).toByteArray());
            }
        }
    }

    abstract static class Builder<M extends Message, B extends Builder<M, B>> {
        final M message;

        Builder(M message) {
            this.message = message;
        }

        @SuppressWarnings("unchecked")
        B set(int number, Object value) {
            message.fields.put(number, value);
            return (B) this;
        }

        public M build() {
            return message;
        }
    }

    public static final class Connection extends Message {
        public static ConnectionBuilder newBuilder() {
            return new ConnectionBuilder();
        }
    }

    public static final class ConnectionBuilder extends Builder<Connection, ConnectionBuilder> {
        ConnectionBuilder() {
            super(new Connection());
        }

        public ConnectionBuilder setStartTime(long v) { return set(1, v); }
        public ConnectionBuilder setEndTime(long v) { return set(2, v); }
        public ConnectionBuilder setReason(String v) { return set(3, v); }
        public ConnectionBuilder setErrorCode(long v) { return set(4, v); }
        public ConnectionBuilder setRetryCount(long v) { return set(5, v); }
        public ConnectionBuilder setMessage(String v) { return set(6, v); }
        public ConnectionBuilder setSdkVersion(long v) { return set(7, v); }
    }

    public static final class Crash extends Message {
        public static CrashBuilder newBuilder() {
            return new CrashBuilder();
        }
    }

    public static final class CrashBuilder extends Builder<Crash, CrashBuilder> {
        CrashBuilder() {
            super(new Crash());
        }

        public CrashBuilder setTimestamp(long v) { return set(1, v); }
        public CrashBuilder setException(String v) { return set(2, v); }
        public CrashBuilder setStackTrace(String v) { return set(3, v); }
        public CrashBuilder setSdkVersion(long v) { return set(4, v); }
    }

    public static final class Request extends Message {
        public static RequestBuilder newBuilder() {
            return new RequestBuilder();
        }
    }

    public static final class RequestBuilder extends Builder<Request, RequestBuilder> {
        RequestBuilder() {
            super(new Request());
        }

        public RequestBuilder setAction(String v) { return set(1, v); }
        public RequestBuilder setRequestId(String v) { return set(2, v); }
        public RequestBuilder setTimestamp(long v) { return set(3, v); }
        public RequestBuilder setResponseCode(long v) { return set(4, v); }
        public RequestBuilder setDuration(long v) { return set(5, v); }
        public RequestBuilder setErrorMessage(String v) { return set(6, v); }
        public RequestBuilder setSdkVersion(long v) { return set(7, v); }
    }

    public static final class Ack extends Message {
        public static AckBuilder newBuilder() {
            return new AckBuilder();
        }
    }

    public static final class AckBuilder extends Builder<Ack, AckBuilder> {
        AckBuilder() {
            super(new Ack());
        }

        public AckBuilder setMessageId(String v) { return set(1, v); }
        public AckBuilder setChannelId(String v) { return set(2, v); }
        public AckBuilder setTimestamp(long v) { return set(3, v); }
        public AckBuilder setStatus(String v) { return set(4, v); }
        public AckBuilder setSdkVersion(long v) { return set(5, v); }
    }

    public static final class Db extends Message {
        public static DbBuilder newBuilder() {
            return new DbBuilder();
        }
    }

    public static final class DbBuilder extends Builder<Db, DbBuilder> {
        DbBuilder() {
            super(new Db());
        }

        public DbBuilder setDbName(String v) { return set(1, v); }
        public DbBuilder setTableName(String v) { return set(2, v); }
        public DbBuilder setOperation(String v) { return set(3, v); }
        public DbBuilder setErrorMessage(String v) { return set(4, v); }
        public DbBuilder setTimestamp(long v) { return set(5, v); }
        public DbBuilder setDuration(long v) { return set(6, v); }
        public DbBuilder setResultCount(long v) { return set(7, v); }
        public DbBuilder setExtra(String v) { return set(8, v); }
        public DbBuilder setSdkVersion(long v) { return set(9, v); }
    }

    public static final class Event extends Message {
        public static EventBuilder newBuilder() {
            return new EventBuilder();
        }
    }

    public static final class EventBuilder extends Builder<Event, EventBuilder> {
        EventBuilder() {
            super(new Event());
        }

        public EventBuilder setType(EventType v) { return set(1, v); }
        public EventBuilder setConnection(Connection v) { return set(2, v); }
        public EventBuilder setCrash(Crash v) { return set(3, v); }
        public EventBuilder setRequest(Request v) { return set(4, v); }
        public EventBuilder setAck(Ack v) { return set(5, v); }
        public EventBuilder setDb(Db v) { return set(6, v); }
    }

    public static final class DeviceIdentity extends Message {
        public static DeviceIdentityBuilder newBuilder() {
            return new DeviceIdentityBuilder();
        }
    }

    public static final class DeviceIdentityBuilder extends Builder<DeviceIdentity, DeviceIdentityBuilder> {
        DeviceIdentityBuilder() {
            super(new DeviceIdentity());
        }

        public DeviceIdentityBuilder setCuid(String v) { return set(1, v); }
    }

    public static final class AppInfo extends Message {
        public static AppInfoBuilder newBuilder() {
            return new AppInfoBuilder();
        }
    }

    public static final class AppInfoBuilder extends Builder<AppInfo, AppInfoBuilder> {
        AppInfoBuilder() {
            super(new AppInfo());
        }

        public AppInfoBuilder setPackageName(String v) { return set(1, v); }
        public AppInfoBuilder setVersion(String v) { return set(2, v); }
        public AppInfoBuilder setChannel(String v) { return set(3, v); }
    }

    public static final class Network extends Message {
        public static NetworkBuilder newBuilder() {
            return new NetworkBuilder();
        }
    }

    public static final class NetworkBuilder extends Builder<Network, NetworkBuilder> {
        NetworkBuilder() {
            super(new Network());
        }

        public NetworkBuilder setType(String v) { return set(1, v); }
        public NetworkBuilder setExtraInfo(String v) { return set(2, v); }
    }

    public static final class Device extends Message {
        public static DeviceBuilder newBuilder() {
            return new DeviceBuilder();
        }
    }

    public static final class DeviceBuilder extends Builder<Device, DeviceBuilder> {
        DeviceBuilder() {
            super(new Device());
        }

        public DeviceBuilder setOsType(OsType v) { return set(1, v); }
        public DeviceBuilder setOsVersion(String v) { return set(2, v); }
        public DeviceBuilder setManufacturer(String v) { return set(3, v); }
        public DeviceBuilder setModel(String v) { return set(4, v); }
        public DeviceBuilder setScreenHeight(int v) { return set(5, v); }
        public DeviceBuilder setScreenWidth(int v) { return set(6, v); }
        public DeviceBuilder setDensityDpi(int v) { return set(7, v); }
    }

    public static final class Header extends Message {
        public static HeaderBuilder newBuilder() {
            return new HeaderBuilder();
        }
    }

    public static final class HeaderBuilder extends Builder<Header, HeaderBuilder> {
        HeaderBuilder() {
            super(new Header());
        }

        public HeaderBuilder setIdentity(DeviceIdentity v) { return set(1, v); }
        public HeaderBuilder setUserId(long v) { return set(2, v); }
        public HeaderBuilder setTimestamp(long v) { return set(3, v); }
        public HeaderBuilder setDevice(Device v) { return set(4, v); }
        public HeaderBuilder setNetwork(Network v) { return set(5, v); }
        public HeaderBuilder setApp(AppInfo v) { return set(6, v); }
    }

    public static final class Report extends Message {
        public static ReportBuilder newBuilder() {
            return new ReportBuilder();
        }
    }

    public static final class ReportBuilder extends Builder<Report, ReportBuilder> {
        private final List<Event> events = new ArrayList<>();

        ReportBuilder() {
            super(new Report());
            set(4, events);
        }

        public ReportBuilder setHeader(Header v) { return set(1, v); }
        public ReportBuilder setProduct(String v) { return set(2, v); }
        public ReportBuilder setVersion(String v) { return set(3, v); }

        public ReportBuilder addAllEvents(Iterable<? extends Event> values) {
            for (Event event : values) {
                events.add(event);
            }
            return this;
        }
    }
}
