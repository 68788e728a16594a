package app.swan.pms.task.config;

import java.util.List;

import swan.pms.model.PmsBaseInfo;
import swan.pms.model.PmsPlugin;
import swan.pms.model.PmsSoLib;

/**
 * 一次下载任务的配置：要下载的各个包
 */
public class TaskConfig {
    public PmsBaseInfo mainPackage;
    public PmsBaseInfo basePackage;
    public PmsBaseInfo extPackage;
    public List<PmsSoLib> soLibs;
    public List<PmsPlugin> plugins;
}
