package app.notification2;

import ru.cybenia.app.domain.model.FileData;

public final class FileDataImpl implements FileData {
    public final String fileName;
    public final String fileType;
    public final byte[] content;
    public final long size;

    public FileDataImpl(String str, String str2, byte[] content) {
        this.fileName = str == null ? "" : str;
        this.fileType = str2 == null ? "*/*" : str2;
        this.content = content;
        // A null content array throws NullPointerException here.
        this.size = content.length;
    }

    @Override
    public byte[] getContent() {
        return this.content;
    }

    @Override
    public String getFileName() {
        return this.fileName;
    }

    @Override
    public String getFiletype() {
        return this.fileType;
    }

    @Override
    public long getSize() {
        return this.size;
    }
}
