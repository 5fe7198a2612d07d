package com.alnolix.pclservice;

import java.io.Serializable;

/**
 * Describes a file or directory by its name, path and size.
 */
public class TeliumFile implements Serializable {
    protected String name;
    protected String path;
    protected Integer size;
    protected Boolean directory;

    /**
     * Only name and path start as null. Size is 0 and directory is false, so their getters return
     * non-null values for a default instance.
     */
    TeliumFile(){
        name = null;
        path = null;
        size = 0;
        directory = false;
    }

    /**
     * Creates a new file descriptor
     * @param name Name of the file
     * @param path Access path
     * @param size Size of the file
     * @param directory Set to true if it's a directory
     */
    public TeliumFile(String name, String path, Integer size, Boolean directory){
        // Integer and Boolean allow null here. A null directory makes isDirectory return null,
        // which throws if unboxed.
        this.name = name;
        this.path = path;
        this.size = size;
        this.directory = directory;
    }

    @Override
    public String toString(){
        String text = "TeliumFile:";

        // Null parts are left out. For example, name "a.txt", size 12 and path "/HOST" give
        // "TeliumFile: a.txt (12 bytes) at /HOST".
        if(name != null)
            text += " " + name;
        if(size != null)
            text += " (" + size + " bytes)";
        if(path != null)
            text += " at " + path;

        return text;
    }

    /**
     * Get the name of the file
     * @return Name of the file
     */
    public String getName(){
        return name;
    }

    /**
     * Get the access path of the file
     * @return Access path
     */
    public String getPath(){
        return path;
    }

    /**
     * Get the size of the file
     * @return Size of the file
     */
    public Integer getSize(){
        return size;
    }

    /**
     * Test if it's a directory
     * @return True if it's a directory
     */
    public Boolean isDirectory(){
        return directory;
    }

}
