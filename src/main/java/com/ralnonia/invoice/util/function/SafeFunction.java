package com.ralnonia.invoice.util.function;

/**
 * 安全的函数式接口调用，避免发生异常后无法执行
 */
public class SafeFunction {

    /**
     * 执行Runnable，避免发生异常后无法执行
     *
     * @param runnable Runnable
     */
    public static void run(Runnable runnable) {
        try {
            runnable.run();
        } catch (Exception e) {
            // do nothing
        }
    }

}
