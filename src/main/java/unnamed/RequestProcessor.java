package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Processes requests with its config; result keeps the latest outcome. */
public abstract class RequestProcessor {
    public final ProcessorConfig config;
    public final AtomicReference<Object> result = new AtomicReference<>();

    public RequestProcessor(ProcessorConfig config) {
        this.config = config;
    }

    public abstract Object process(ProcessRequest request, ProcessorConfig config, int attempt);
}
