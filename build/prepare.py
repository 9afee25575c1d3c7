#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Unpacks each AAR's classes.jar (Maven copied the AARs to target/aar) into target/classes;
   androidx.test's monitor goes to target/test-classes.
2. Copies each AAR's res to target/aar-res, rewritten where Debian's aapt 1 rejects it, and its
   assets beside them (packaged with the app's, as Android's build merges them).
3. Lays out the sources to compile in target/sources: every file of src/main/java and stubs/
   but those that build/left-out.txt names ("program"), or every file ("all").
4. Runs aapt when the app's resources changed: R for the app and every library package (kept in
   target/r, copied into target/sources), and the packaged resources (target/resources.ap_) that
   Robolectric reads.
Arguments: the mode ("program" or "all") and the build directory (target/ by default).
"""
import io, json, os, re, shutil, subprocess, sys, zipfile

mode = sys.argv[1] if len(sys.argv) > 1 else "program"
root = os.getcwd()
target = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(root, "target")
ROOTS = ["src/main/java", "stubs"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def rewrite_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = re.sub(r'<attr (?:format="[^"]*" )?name="(android:[^"]+)"(?: format="[^"]*")?\s*/>', r'<attr name="\1"/>', text)
    return text, macros


def unpack_aar(path, res_out):
    name = os.path.basename(path)[:-4]
    classes = os.path.join(target, "test-classes" if name.startswith("monitor-") else "classes")
    with zipfile.ZipFile(path) as aar:
        names = aar.namelist()
        if "classes.jar" in names:
            with zipfile.ZipFile(io.BytesIO(aar.read("classes.jar"))) as jar:
                jar.extractall(classes)
        package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
        for entry in names:
            if entry.startswith("assets/") and not entry.endswith("/"):
                aar.extract(entry, os.path.join(res_out, name))
        files = {}
        macros = {}
        for entry in names:
            m = re.match(r"res/([^/]+)/([^/]+)$", entry)
            if not m:
                continue
            folder = m.group(1)
            if any(int(v) >= 30 for v in re.findall(r"-v(\d+)", folder)):
                continue
            data = aar.read(entry)
            if entry.endswith(".xml"):
                text = data.decode("utf-8")
                if folder.startswith("values"):
                    text, found = rewrite_values(text)
                    macros.update(found)
                else:
                    text = text.replace('="@id/', '="@+id/')
                data = text
            files[entry] = data
        if not files:
            return package, None
        out = os.path.join(res_out, name)
        for entry, data in files.items():
            if isinstance(data, str):
                for key, value in macros.items():
                    data = data.replace("@macro/" + key, value)
                data = data.encode("utf-8")
            dest = os.path.join(out, entry)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(data)
        return package, os.path.join(out, "res")


def lay_out_sources(dest):
    shutil.rmtree(dest, ignore_errors=True)
    paths = [os.path.join(d, f) for r in ROOTS for d, _, fs in os.walk(r) for f in fs]
    if mode == "program":
        with open("build/left-out.txt") as f:
            left_out = {l.split()[0] for l in f if l.strip() and not l.startswith("#")}
        paths = [p for p in paths if p not in left_out]
    for path in paths:
        base = next(r for r in ROOTS if path.startswith(r + "/"))
        link = os.path.join(dest, os.path.relpath(path, base))
        os.makedirs(os.path.dirname(link), exist_ok=True)
        os.symlink(os.path.join(root, path), link)


def unpack_aars():
    """Unpacks the AARs, or reuses what an earlier run unpacked from the same AARs."""
    res_out = os.path.join(target, "aar-res")
    aars = sorted(os.listdir(os.path.join(target, "aar")))
    done = os.path.join(res_out, "unpacked.json")
    if os.path.exists(done):
        with open(done) as f:
            found = json.load(f)
        if found["aars"] == aars and found.get("assets"):
            return found["packages"], found["res_dirs"]
    shutil.rmtree(res_out, ignore_errors=True)
    packages, res_dirs = [], []
    for aar in aars:
        package, res = unpack_aar(os.path.join(target, "aar", aar), res_out)
        packages.append(package)
        if res:
            res_dirs.append(res)
    with open(done, "w") as f:
        json.dump({"aars": aars, "packages": packages, "res_dirs": res_dirs, "assets": True}, f)
    return packages, res_dirs


def app_inputs():
    """Names, sizes and times of the app's own resource inputs, to tell whether aapt must run again."""
    found = []
    for top in ["src/main/AndroidManifest.xml", "src/main/res", "src/main/assets"]:
        paths = [top] if os.path.isfile(top) else [os.path.join(d, f) for d, _, fs in os.walk(top) for f in fs]
        for path in sorted(paths):
            st = os.stat(path)
            found.append([path, st.st_size, st.st_mtime])
    return found


def main():
    packages, res_dirs = unpack_aars()
    sources = os.path.join(target, "sources")
    lay_out_sources(sources)
    r_dir = os.path.join(target, "r")
    stamp = os.path.join(r_dir, "inputs.json")
    aar_res = os.path.join(target, "aar-res")
    asset_dirs = [os.path.join(aar_res, d, "assets") for d in sorted(os.listdir(aar_res))
                  if os.path.isdir(os.path.join(aar_res, d, "assets"))]
    inputs = app_inputs() + asset_dirs
    if not os.path.exists(stamp) or json.load(open(stamp)) != inputs:
        shutil.rmtree(r_dir, ignore_errors=True)
        os.makedirs(r_dir)
        cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"]
        for res in res_dirs:
            cmd += ["-S", res]
        if os.path.isdir("src/main/assets"):
            cmd += ["-A", "src/main/assets"]
        for assets in asset_dirs:
            cmd += ["-A", assets]
        cmd += ["-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(target, "resources.ap_"),
                "--extra-packages", ":".join(sorted(set(packages)))]
        subprocess.run(cmd, check=True)
        with open(stamp, "w") as f:
            json.dump(inputs, f)
    shutil.copytree(r_dir, sources, dirs_exist_ok=True, ignore=shutil.ignore_patterns("inputs.json"))


main()
