package app.core.dispatch;

public class MessageDispatcherHolder {
    public static volatile MessageDispatcher instance = null;
    public static MessageDispatcher getInstance(){
        // Lazily creates one shared MessageDispatcher, holding the class lock on every call.
        synchronized (MessageDispatcherHolder.class){
            if(null == instance) {
                instance = new MessageDispatcher();
            }

            return instance;
        }
    }

}
