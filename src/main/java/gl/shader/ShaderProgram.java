/*
 * Compiles a vertex shader and a fragment shader from the given sources, links them into an OpenGL
 * ES program and passes the handle back to the source object. The constructor links at once, so it
 * must run on a thread with a current GL context. Afterwards programId holds a linked program, or
 * 0 after a compile or link failure, and setProgramHandle receives the same value.
 */
package gl.shader;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import app.camera.Logger;

import shaders.ShaderSource;

import glutil.GlUtil;

/**
 * Shader 程序类
 *
 *
 */
public class ShaderProgram {
    static {
        int level = Logger.minLevel; //获取日志打印等级
    }
    /**
     * 编译Program
     */
    public int programId = -1;
    public ShaderSource spec;
    /**
     * 纹理目标
     */
    public int textureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    /**
     * 纹理单元
     */
    public int textureUnit = GLES20.GL_TEXTURE0;
    /**
     * 着色器源码
     */
    public ShaderSource shaderSources;

    public ShaderProgram(ShaderSource shaderSources) {
        this.shaderSources = shaderSources;
        link();
    }

    /**
     * 链接 Program
     */
    public final void link() {
        // 将着色器程序文本最终构建成 OpenGL ES 程序
        String vertexSrc = shaderSources.getVertexShader(); // 获取顶点着色器程序文本
        String fragmentSrc = shaderSources.getFragmentShader(); // 获取片段着色器程序文本

        // 为 OpenGL 渲染流程创建 Program
        // 创建 顶点着色器
        int vid = GlUtil.createShader(GLES20.GL_VERTEX_SHADER, vertexSrc);
        // A failed vertex compile returns before the fragment shader is built, so there is nothing
        // to release.
        if (vid == 0) {
            programId = 0;
            shaderSources.setProgramHandle(programId);
            return;
        }

        // 创建 片段着色器
        int fid = GlUtil.createShader(GLES20.GL_FRAGMENT_SHADER, fragmentSrc);
        if (fid == 0) {
            // The vertex shader has already compiled, so it is deleted here to avoid leaving it
            // behind when the fragment shader fails.
            GLES20.glDeleteShader(vid);
            programId = 0;
            shaderSources.setProgramHandle(programId);
            return;
        }

        // 创建 OpenGL ES 程序
        int program = GLES20.glCreateProgram();
        GlUtil.checkError("glCreateProgram");
        if (program == 0) {
            GlUtil.LOG.log(3, "Could not create program");
        }

        // 向 OpenGL ES 程序中加入 顶点着色器 与 片段着色器
        GLES20.glAttachShader(program, vid);
        GlUtil.checkError("glAttachShader");
        GLES20.glAttachShader(program, fid);
        GlUtil.checkError("glAttachShader");

        // 链接 OpenGL ES 程序
        GLES20.glLinkProgram(program);
        // Deleting the shaders right after linking is allowed because attached shaders are only
        // flagged for deletion and are freed together with the program.
        GLES20.glDeleteShader(vid);
        GLES20.glDeleteShader(fid);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // A failed link deletes the program and stores 0, which matches the compile failure paths.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GlUtil.LOG.log(3, "Could not link program:", GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            program = 0;
        }
        programId = program;
        shaderSources.setProgramHandle(programId);
    }

}
