package app.core;

// 组件标记接口
public interface Component {

}
