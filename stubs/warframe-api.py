#!/usr/bin/env python3
# Stand-in for the Warframe web API (https://api.warframestat.us/), which the Warframe item tools
# (jc.games.warframe.items.*) download their `weapons` and `warframes` lists from.
# Serves the files of a folder over HTTP on 127.0.0.1: GET /weapons returns <folder>/weapons,
# likewise /warframes. The JSON put there is the data.
# Usage: python3 stubs/warframe-api.py FOLDER [PORT]   (PORT 0 picks a free one; default 8000)
# Then run the tools with -Dwarframe.api=http://127.0.0.1:PORT/
import functools, http.server, os, sys

folder = sys.argv[1] if len(sys.argv) > 1 else "."
port = int(sys.argv[2]) if len(sys.argv) > 2 else 8000
server = http.server.ThreadingHTTPServer(("127.0.0.1", port), functools.partial(http.server.SimpleHTTPRequestHandler, directory=folder))
print(f"serving {os.path.abspath(folder)} on http://127.0.0.1:{server.server_port}/", flush=True)
server.serve_forever()
